/*
 * Holds the about layout's views in final fields so a screen reaches them without lookups; getRoot
 * returns the root given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The about screen: banner and shimmer areas, the back icon and the version label.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    /**
     * A plain View, so any view type fits this slot.
     */
    @NonNull
    public final View shimmer;

    @NonNull
    public final ImageView tvBackAbout;

    @NonNull
    public final TextView versionApp;

    /**
     * Arguments bind by position and nothing checks them, so views must come from the about layout
     * in this order.
     */
    public AboutBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout banner,
            @NonNull View shimmer,
            @NonNull ImageView tvBackAbout,
            @NonNull TextView versionApp) {
        this.rootView = root;
        this.banner = banner;
        this.shimmer = shimmer;
        this.tvBackAbout = tvBackAbout;
        this.versionApp = versionApp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
