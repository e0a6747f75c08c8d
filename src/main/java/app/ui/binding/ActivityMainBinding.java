/*
 * Stores ten views of the main layout in final fields and returns the root from getRoot; nothing
 * is inflated or looked up here, so callers pass views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding never switches to other views.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final TextView btnChangeLock;

    @NonNull
    public final ImageView btnGuide;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final FrameLayout frNativeAds;

    @NonNull
    public final RelativeLayout rlNative;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final View shimmer;

    @NonNull
    public final ImageView swSecurityLock;

    /**
     * Arguments bind by position: the fifth fills btnSetting and the last fills swSecurityLock, so
     * callers must keep this order.
     */
    public ActivityMainBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull ImageView preview,
            @NonNull FrameLayout overlay,
            @NonNull RelativeLayout content,
            @NonNull RecyclerView list,
            @NonNull View divider,
            @NonNull ImageView image) {
        rootView = root;

        // frame fills banner; frNativeAds is also a FrameLayout, so swapping these two arguments
        // still compiles.
        banner = frame;

        // Parameter names differ from field names: title fills btnChangeLock, icon btnGuide,
        // preview btnSetting.
        btnChangeLock = title;

        btnGuide = icon;

        btnSetting = preview;

        // overlay fills frNativeAds and content fills rlNative, both by position.
        frNativeAds = overlay;

        rlNative = content;

        rvFunction = list;

        // divider fills shimmer and, below, image fills swSecurityLock.
        shimmer = divider;

        swSecurityLock = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
