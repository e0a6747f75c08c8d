// Stand-in for an SDK stream helper (not served here): closes the stream that
// app/activity/DispatchRunnable kind 3 is given, ignoring a failure to close.
package app.io;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
            // a failed close changes nothing for the caller
        }
    }
}
