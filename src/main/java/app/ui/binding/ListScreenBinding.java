/*
 * Holds a ConstraintLayout root with a FrameLayout, a RecyclerView, a plain View and an ImageView.
 * The constructor saves each argument into the matching final field without checks, and getRoot
 * returns rootView. Nothing here inflates or searches the layout, so the caller must pass views it
 * has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageIcon;

    public ListScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull RecyclerView list,
            @NonNull View divider,
            @NonNull ImageView icon) {
        rootView = root;

        frameContainer = frame;

        recyclerList = list;

        dividerView = divider;

        imageIcon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
