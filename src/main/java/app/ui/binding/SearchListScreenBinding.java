/*
 * Holds eleven views as final fields: a ConstraintLayout root, a FrameLayout, a nested
 * ConstraintLayout, three ImageViews, a RecyclerView, a TextView, an EditText and two plain Views.
 * The constructor stores them unchecked in parameter order, and getRoot returns rootView. Nothing
 * here inflates or searches the layout, so callers pass views they have already found.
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

public final class SearchListScreenBinding implements ViewBinding {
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
    public final View dividerFirst;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the EditText argument, which is the only editable child.
     */
    @NonNull
    public final EditText txtPassValidate;

    @NonNull
    public final View dividerSecond;

    /**
     * first2 and second2 fill dividerFirst and dividerSecond. Same-typed parameters, such as the
     * three ImageViews, can be swapped without a compile error, so their order must match the
     * fields.
     */
    public SearchListScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull RecyclerView list,
            @NonNull View first2,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull EditText input,
            @NonNull View second2) {
        rootView = root;

        frameContainer = frame;

        contentLayout = content;

        imageFirst = first;

        imageSecond = second;

        recyclerList = list;

        dividerFirst = first2;

        imageIcon = icon;

        titleText = title;

        txtPassValidate = input;

        dividerSecond = second2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
