/*
 * Holds typed references to a ConstraintLayout root and its FrameLayout, plain View and ImageView
 * children. The constructor stores whatever views it is given, with no lookup or null check, and
 * getRoot returns rootLayout. Callers must therefore find the children themselves before
 * constructing it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageIcon;

    public FrameBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull View divider,
            @NonNull ImageView icon) {
        rootLayout = root;

        frameContainer = frame;

        dividerView = divider;

        imageIcon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
