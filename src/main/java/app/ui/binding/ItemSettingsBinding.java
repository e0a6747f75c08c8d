/*
 * Holds a ConstraintLayout root with an ImageView, a nested ConstraintLayout and a TextView as
 * final fields. The constructor stores the four views as given, unchecked, and getRoot returns
 * rootView. No lookup happens here, so the caller supplies views it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public ItemSettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout content,
            @NonNull TextView title) {
        rootView = root;

        imageIcon = icon;

        contentLayout = content;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
