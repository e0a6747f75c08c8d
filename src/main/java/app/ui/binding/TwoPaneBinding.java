/*
 * Binds a row that is already inflated, exposing its root and the nested ConstraintLayout frAds.
 * bind only searches the given view and neither inflates nor attaches it, so the caller owns the
 * view's creation and placement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

public final class TwoPaneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout frAds;

    public TwoPaneBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content) {
        rootLayout = root;

        frAds = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** Binds an inflated item_native_themes row. */
    @NonNull
    public static TwoPaneBinding bind(@NonNull View root) {
        // The child is typed ConstraintLayout, so the frAds ID must sit on one or the assignment
        // throws ClassCastException. A missing child throws NullPointerException with its full
        // resource name.
        ConstraintLayout frAds = ViewBindings.findChildViewById(root, R.id.frAds);
        if (frAds == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.frAds));
        }
        return new TwoPaneBinding((ConstraintLayout) root, frAds);
    }

}
