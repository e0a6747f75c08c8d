// Stand-in for Facebook's on-device model rule-file callback (not served here): told by
// app/activity/CallbackAdapter when a rule file is in place. It does nothing.
package app.ml;

import app.download.FileDownloadTask;
import java.io.File;

public class RuleFileCallback implements FileDownloadTask.Callback {
    public RuleFileCallback(ModelManager.TaskHandler handler, Model model) {
    }

    @Override
    public void onComplete(File file) {
    }
}
