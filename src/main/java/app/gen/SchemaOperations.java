/*
 * Declares abstract operations on a message type T that concrete subclasses must supply; it holds
 * no state of its own.
 */
package app.gen;

public abstract class SchemaOperations<
    T,
    B
    > {
    public abstract int hashCodeOf(T message);

    public abstract int sizeOf(T message);

    public abstract T newInstance(Object defaultInstanceForType);

    public abstract T merge(T message1, T message2);

    public abstract void makeImmutable(Object message);

    public abstract void readFrom(T message, CodedOutputWriter writer);

    public abstract void copyInto(Object message, T unknownFields);

}
