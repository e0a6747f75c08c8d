package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are ConstraintLayouts, so swapping the two constructor arguments compiles but binds
 * the wrong views.
 */
public final class TwoPaneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    public TwoPaneBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content) {
        rootView = root;

        contentLayout = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
