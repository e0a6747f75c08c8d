// Stand-in for Facebook's on-device model utilities (not served here): the model directory that
// app/activity/CallbackAdapter puts rule files in. There is none.
package app.ml;

import java.io.File;

public class ModelUtils {
    public static File getModelDir() {
        return null;
    }
}
