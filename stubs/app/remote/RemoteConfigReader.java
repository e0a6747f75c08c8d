// Stand-in for a Firebase Remote Config reader (renamed; firebase-config not served): nothing is
// fetched, so every switch is false.
package app.remote;

public class RemoteConfigReader {
    public static boolean getBoolean(String key) {
        return false;
    }
}
