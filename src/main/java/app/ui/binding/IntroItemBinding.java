/*
 * Holds the four views of one intro page as final fields, so callers reach them without repeated
 * lookups. There is no inflate here: whoever builds the page finds the views and passes them to
 * the constructor, and each argument is stored as given with no check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One intro page: image, title and description. The root is passed first and is what
 * getRoot returns.
 */
public final class IntroItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public IntroItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageIcon,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.rootLayout = root;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
