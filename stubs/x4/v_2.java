// Stand-in for a Facebook SDK internal (the SDK is not served here): the graph request that
// androidx/activity/j_2 kind 9 sends. Its response holds no JSON.
package x4;

import android.os.Bundle;
import org.json.JSONObject;

public class v_2 {
    public Response c() {
        return new Response();
    }

    /** The response; b is its JSON body. */
    public static class Response {
        public JSONObject b;
    }

    /** Builds requests. */
    public static class c_2 {
        public static v_2 i(String graphPath, Bundle parameters, Object callback) {
            return new v_2();
        }
    }
}
