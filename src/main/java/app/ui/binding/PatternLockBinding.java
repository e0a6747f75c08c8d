package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretia.gartelor.applock.lockscreen.view.PatternView;

/**
 * Binds a layout around a PatternView. imageFirst and imageSecond are both ImageViews and are told
 * apart only by argument position.
 */
public final class PatternLockBinding implements ViewBinding {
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
    public final PatternView patternView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order matches field order; getRoot hands back the first argument, never
     * contentLayout.
     */
    public PatternLockBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull PatternView pattern,
            @NonNull View divider,
            @NonNull ImageView lock,
            @NonNull TextView title) {
        rootView = root;

        frameContainer = frame;

        contentLayout = content;

        imageFirst = first;

        imageSecond = second;

        patternView = pattern;

        dividerView = divider;

        imageLock = lock;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
