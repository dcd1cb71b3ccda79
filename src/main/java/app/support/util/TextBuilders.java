package app.support.util;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

public final class TextBuilders {
    /**
     * Appends the text of {@code recyclerView} (its toString) to the given builder.
     *
     * @param recyclerView the RecyclerView whose text is appended
     * @param sb the StringBuilder to append to
     * @return the builder's content
     */
    public static String appendViewContent(RecyclerView recyclerView, StringBuilder sb) {
        // The whole builder content is returned, including anything appended before this call.
        sb.append(recyclerView.toString());
        return sb.toString();
    }

    /**
     * @param s a String
     * @param type a Type
     * @return {@code s + type}
     */
    public static String concatWithType(String s, Type type) {
        return s + type;
    }

    /** {@code sb.append(int).append(String).toString()} */
    public static String appendIntAndString(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The caller's builder is mutated in place, with the four strings appended in argument order.
     */
    public static String appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String syncStateName(int v) {
        // Values other than 1 to 3 return the text "null", not a null reference.
        return v == 1 ? "HAS_LOCAL_MUTATIONS" : v == 2 ? "HAS_COMMITTED_MUTATIONS" : v == 3 ? "SYNCED" : "null";
    }}
