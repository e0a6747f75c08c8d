/*
 * Holds the guide layout's views in final fields set once by the constructor, with getRoot
 * returning the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The guide screen: pager with its dots, the next button, the back icon and the ad frame.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final FrameLayout frNativeAds;

    /**
     * Stored separately from viewPager; this class does not attach the indicator to the pager.
     */
    @NonNull
    public final DotsIndicator indicator;

    /**
     * Same field name as in AboutBinding, but it holds this layout's view.
     */
    @NonNull
    public final ImageView tvBackAbout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments bind by position and nothing checks them, so views from another layout would go
     * unnoticed.
     */
    public ActivityGuideBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView btnNext,
            @NonNull FrameLayout frNativeAds,
            @NonNull DotsIndicator indicator,
            @NonNull ImageView tvBackAbout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = root;
        this.btnNext = btnNext;
        this.frNativeAds = frNativeAds;
        this.indicator = indicator;
        this.tvBackAbout = tvBackAbout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
