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
public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final RelativeLayout relativeContent;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imagePreview;

    /**
     * Arguments bind by position: the fifth fills imageAction and the last fills imagePreview, so
     * callers must keep this order.
     */
    public HomeScreenBinding(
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

        frameContainer = frame;

        titleText = title;

        imageIcon = icon;

        imageAction = preview;

        frameOverlay = overlay;

        relativeContent = content;

        recyclerList = list;

        dividerView = divider;

        imagePreview = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
