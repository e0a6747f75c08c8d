/*
 * Holds a ConstraintLayout root and nine children: a FrameLayout, a nested ConstraintLayout, three
 * ImageViews, a RecyclerView, a plain View, a TextView and an EditText. The constructor stores the
 * ten arguments unchecked in parameter order, and getRoot returns rootView. There is no inflate or
 * lookup here, so callers build it from views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The only editable child in this binding.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * The three ImageView parameters (first, second and icon) share one type, so swapping them
     * compiles silently; keep their order aligned with the fields.
     */
    public SearchListBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull RecyclerView list,
            @NonNull View divider,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull EditText input) {
        rootView = root;

        frameContainer = frame;

        contentLayout = content;

        imageFirst = first;

        imageSecond = second;

        recyclerList = list;

        dividerView = divider;

        imageIcon = icon;

        titleText = title;

        searchInput = input;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
