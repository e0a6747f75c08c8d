package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Both fields are ConstraintLayouts, so swapping the two constructor arguments compiles but binds
 * the wrong views.
 */
public final class TwoPaneBinding implements k2.a_2 {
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
