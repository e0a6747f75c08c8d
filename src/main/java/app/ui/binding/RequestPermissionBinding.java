/*
 * Holds the permission sheet's nine views as final fields. Nothing here inflates the sheet: the
 * caller finds the views, passes them to the constructor and keeps the binding, whose getRoot
 * returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The permission sheet: the overlay and recorder buttons with their labels, the picture,
 * the hint text and the native-ad area.
 */
public final class RequestPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two buttons are LinearLayouts, and their labels txtOverlay and txtRecorder are separate
     * fields. Text changes therefore go through the TextViews, while clicks can be set on the
     * layouts.
     */
    @NonNull
    public final LinearLayout btnOverlay;

    @NonNull
    public final LinearLayout btnRecorder;

    @NonNull
    public final FrameLayout frNativeAds;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final RelativeLayout rlNative;

    @NonNull
    public final TextView txtOverlay;

    @NonNull
    public final TextView txtPermission;

    @NonNull
    public final TextView txtRecorder;

    /**
     * The three TextView parameters share a type, so swapping them still compiles; their order is
     * txtOverlay, txtPermission, txtRecorder.
     */
    public RequestPermissionBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout btnOverlay,
            @NonNull LinearLayout btnRecorder,
            @NonNull FrameLayout frNativeAds,
            @NonNull ImageView ivContent,
            @NonNull RelativeLayout rlNative,
            @NonNull TextView txtOverlay,
            @NonNull TextView txtPermission,
            @NonNull TextView txtRecorder) {
        this.rootView = root;
        this.btnOverlay = btnOverlay;
        this.btnRecorder = btnRecorder;
        this.frNativeAds = frNativeAds;
        this.ivContent = ivContent;
        this.rlNative = rlNative;
        this.txtOverlay = txtOverlay;
        this.txtPermission = txtPermission;
        this.txtRecorder = txtRecorder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
