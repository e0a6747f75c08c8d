// Stand-in for Facebook's on-device model manager (not served here): the task entries that
// app/activity/CallbackAdapter reads.
package app.ml;

public class ModelManager {
    /** One model task: its use case, version and rule-file URL. */
    public static class TaskHandler {
        public String useCase;
        public int version;
        public String ruleUrl;
    }
}
