// Stand-in for Play Core's logger (renamed internals; not served): formats messages, logs nothing.
package app.playcore;

import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }

    public void log(String message, Object... args) {
    }
}
