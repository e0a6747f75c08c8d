/*
 * Holds a ConstraintLayout root with a FrameLayout, a RecyclerView, an ImageView and two plain
 * Views. The constructor stores its six arguments unchecked into final fields in order, and
 * getRoot returns rootView. Nothing here inflates or looks up views, so the caller must supply all
 * six.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final View dividerSecond;

    /**
     * The View arguments first and second land in dividerFirst and dividerSecond, on either side
     * of icon in the parameter list.
     */
    public RecyclerDividerBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull RecyclerView list,
            @NonNull View first,
            @NonNull ImageView icon,
            @NonNull View second) {
        rootView = root;

        frameContainer = frame;

        recyclerList = list;

        dividerFirst = first;

        imageIcon = icon;

        dividerSecond = second;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
