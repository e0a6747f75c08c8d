// Stand-in for Facebook's on-device model (not served here): built by app/activity/CallbackAdapter
// from its weights; mapping renames weight keys and is empty.
package app.ml;

import java.util.Collections;
import java.util.Map;

public class Model {
    public static Map<String, String> mapping = Collections.emptyMap();

    public Model(Map<String, Tensor> weights) {
    }
}
