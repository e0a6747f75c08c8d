// Stand-in for an obfuscated library internal (not served here): the dropdown's fields and the
// call that androidx/activity/j_2 kind 11 uses.
package k8;

import android.widget.AutoCompleteTextView;

public class n_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean popupShowing) {
    }
}
