/*
 * Holds a ConstraintLayout root with a ViewPager2, a DotsIndicator, a FrameLayout, a
 * RelativeLayout and a TextView. The constructor stores the six views unchecked, and getRoot
 * returns rootView. The pager and the dots indicator are separate fields, so linking them is left
 * to whoever uses the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RelativeLayout rlNative;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The TextView argument is stored as nextButton, and the RelativeLayout as rlNative.
     */
    public OnboardingBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title,
            @NonNull DotsIndicator dots,
            @NonNull FrameLayout frame,
            @NonNull RelativeLayout content,
            @NonNull ViewPager2 pager) {
        rootView = root;

        nextButton = title;

        dotsIndicator = dots;

        frameContainer = frame;

        rlNative = content;

        viewPager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
