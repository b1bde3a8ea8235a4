/*
 * Static helpers that turn a size and duration into a bitrate, read a whole stream into a string,
 * and check lists and maps for emptiness while tolerating null.
 */
package media.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class MediaUtils {

    public static long calculateBitrate(long playSize, long playDuration) {
        // A zero or negative duration returns 0 instead of dividing by zero.
        if (playDuration <= 0) {
            return 0;
        }
        // Size per duration unit times 8, so 1000 over 2 gives 1000 / 2.0 * 8 = 4000; the cast
        // truncates any fraction toward zero.
        return (long) (playSize / (double) playDuration * 8);
    }

    public static String readStreamToString(final InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = stream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decodes with the platform default charset; an IOException returns null, and the
            // stream is left open for the caller to close.
            return new String(out.toByteArray());
        } catch (IOException ex) {
            return null;
        }
    }

    public static boolean isListEmpty(List<?> list) {
        // A null list counts as empty.
        return list == null || list.size() == 0;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isMapEmpty(map);
    }

}
