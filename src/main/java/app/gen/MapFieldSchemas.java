package app.gen;

public final class MapFieldSchemas {
    public static final MapSchema FULL_SCHEMA;
    public static final MapSchema LITE_SCHEMA;

    static {
        MapSchema instance = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            instance = (MapSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full-runtime schema is optional; it stays null when it cannot be loaded.
        }
        FULL_SCHEMA = instance;
        LITE_SCHEMA = new MapSchema();
    }
}
