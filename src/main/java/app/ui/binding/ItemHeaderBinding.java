/*
 * Groups a ConstraintLayout root with a FrameLayout, two ImageViews and a TextView so callers get
 * typed access instead of repeated lookups. The constructor copies its five arguments into final
 * fields without checking them, and getRoot returns rootView. Building one therefore requires the
 * caller to have located every child already.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView titleText;

    public ItemHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull TextView title) {
        rootView = root;

        frameContainer = frame;

        imageFirst = first;

        imageSecond = second;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
