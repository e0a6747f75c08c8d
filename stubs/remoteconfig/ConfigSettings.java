// Stand-in for Firebase Remote Config's settings (renamed; firebase-config not served): nothing is
// fetched, so no setting is kept.
package remoteconfig;

public class ConfigSettings {
    public ConfigSettings(Builder builder) {
    }

    public static class Builder {
        /**
         * Ignores the value, even a negative one, which Firebase's settings builder rejects with
         * an IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }
    }
}
