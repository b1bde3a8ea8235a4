/*
 * Starts a StringBuilder that already holds the given text, for chained appends.
 */
package login;

public final class StringBuilderUtil {

    public static StringBuilder newStringBuilder(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        return stringBuilder;
    }

}
