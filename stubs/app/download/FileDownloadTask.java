// Stand-in for Facebook's on-device model download task (not served here): the download that
// app/activity/CallbackAdapter starts for a rule file. It downloads nothing.
package app.download;

import java.io.File;

public class FileDownloadTask {
    public FileDownloadTask(String url, File destination, Callback callback) {
    }

    public void execute() {
    }

    /** Told when the file is in place. */
    public interface Callback {
        void onComplete(File file);
    }
}
