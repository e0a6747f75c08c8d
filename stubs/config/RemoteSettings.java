// Stand-in for a Firebase Remote Config reader (renamed; firebase-config not served): nothing is
// fetched, so every number is 0.
package config;

public class RemoteSettings {
    private static final RemoteSettings instance = new RemoteSettings();

    public static RemoteSettings getInstance() {
        return instance;
    }

    public long getLong(String key) {
        return 0L;
    }
}
