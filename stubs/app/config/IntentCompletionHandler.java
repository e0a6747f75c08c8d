// Stand-in for Firebase's wakeful-intent completion (not served here): app/config/
// TaskCompletionHandler kind 0 hands it the intent. Kind 0 is never created.
package app.config;

import android.content.Intent;

public class IntentCompletionHandler {
    public static void handle(Intent intent) {
    }
}
