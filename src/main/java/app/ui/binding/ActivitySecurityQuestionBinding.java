/*
 * Stores seven views of the security-question layout in final fields, set once by the constructor,
 * and returns the ConstraintLayout root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * titleText and subtitleText are both TextViews. The second and last constructor arguments must
 * not be swapped, because nothing checks which is which.
 */
public final class ActivitySecurityQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout frNativeAds;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout relativeContent;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView subtitleText;

    public ActivitySecurityQuestionBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title,
            @NonNull FrameLayout frame,
            @NonNull View divider,
            @NonNull RelativeLayout content,
            @NonNull EditText input,
            @NonNull TextView subtitle) {
        rootView = root;

        // title fills titleText and subtitle, the last argument, fills subtitleText.
        titleText = title;

        frNativeAds = frame;

        // divider is a plain View, so any view type passes here.
        dividerView = divider;

        // content fills relativeContent and input fills searchInput, the only EditText.
        relativeContent = content;

        searchInput = input;

        subtitleText = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
