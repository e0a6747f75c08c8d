// Stand-in for the ads/analytics SDKs' start-up initializer (renamed; not served): starts nothing.
package startup;

import android.content.Context;

public class AppInitializer {
    public static void initialize(Context context) {
    }
}
