// Stand-in for a Firebase Remote Config reader (renamed; firebase-config not served): nothing is
// fetched, so every number is 0.
package remoteconfig;

public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return instance;
    }

    public long getNumber(String key) {
        return 0L;
    }
}
