// Stand-in for a Firebase Remote Config start-up task (renamed; firebase-config not served):
// nothing to load, as values are held in memory.
package jobs;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigClient;

public class ConfigCallable implements Callable<Void> {
    public ConfigCallable(RemoteConfigClient client, int kind) {
    }

    @Override
    public Void call() {
        return null;
    }
}
