/*
 * Holds typed references to a ConstraintLayout screen with a frame, a nested layout, two images, a
 * PatternView, a lock image, a description text and two plain views. The constructor copies its
 * ten arguments into final fields in parameter order without checks, and getRoot returns rootView.
 * No lookup happens here, so callers must pass views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evretia.gartelor.applock.lockscreen.view.PatternView;

public final class PatternLockScreenBinding implements ViewBinding {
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
    public final PatternView patternViewValidate;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final TextView tvDescriptionPatternValidate;

    @NonNull
    public final View dividerSecond;

    /**
     * Parameter names differ from the fields: first2 becomes dividerFirst, second2 becomes
     * dividerSecond and title becomes tvDescriptionPatternValidate. Matching arguments by position
     * therefore matters when changing the signature.
     */
    public PatternLockScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull ImageView first,
            @NonNull ImageView second,
            @NonNull PatternView pattern,
            @NonNull View first2,
            @NonNull ImageView lock,
            @NonNull TextView title,
            @NonNull View second2) {
        rootView = root;

        frameContainer = frame;

        contentLayout = content;

        imageFirst = first;

        imageSecond = second;

        patternViewValidate = pattern;

        dividerFirst = first2;

        imageLock = lock;

        tvDescriptionPatternValidate = title;

        dividerSecond = second2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
