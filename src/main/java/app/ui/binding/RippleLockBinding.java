/*
 * Holds a ConstraintLayout root with a RippleBackground, a FrameLayout, three ImageViews, a
 * TextView and two plain Views. The constructor copies its nine arguments unchecked into final
 * fields, and getRoot returns rootView. No inflation or lookup happens here, so callers pass views
 * they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;

public final class RippleLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RippleBackground rippleBackground;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerSecond;

    /**
     * Parameters first2 and second2 become dividerFirst and dividerSecond. icon is a separate
     * ImageView from first and second, so the three same-typed arguments must keep this order or
     * they end up in the wrong fields without a compile error.
     */
    public RippleLockBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull FrameLayout frame,
            @NonNull RippleBackground background,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull View first2,
            @NonNull TextView title,
            @NonNull View second2) {
        rootView = root;

        imageIcon = icon;

        frameContainer = frame;

        rippleBackground = background;

        imageFirst = first;

        imageSecond = second;

        dividerFirst = first2;

        titleText = title;

        dividerSecond = second2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
