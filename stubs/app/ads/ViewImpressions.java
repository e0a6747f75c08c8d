// Stand-in for an ad SDK's impression tracker (not served here): the listener role of
// app/delegate/DelegatingCallback.
package app.ads;

import android.view.View;

public class ViewImpressions {
    /** Told when a view makes an impression. */
    public interface Listener {
        void onImpression(View view);
    }
}
