// Stand-in for Firebase Remote Config's settings-update task (renamed; firebase-config not
// served): nothing to update, as nothing is fetched.
package remoteconfig;

import java.util.concurrent.Callable;

public class SettingsUpdateTask implements Callable<Void> {
    public SettingsUpdateTask(RemoteConfigClient client, ConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
