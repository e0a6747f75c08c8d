/*
 * Holds a ConstraintLayout row with an ImageView, a SwitchMaterial and a TextView as final fields.
 * The constructor stores the views unchecked, and getRoot returns the row. Nothing here reads or
 * sets the switch state, so callers handle it through switchToggle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final SwitchMaterial switchToggle;

    @NonNull
    public final TextView titleText;

    public SwitchItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull SwitchMaterial toggle,
            @NonNull TextView title) {
        rootView = root;

        imageIcon = icon;

        switchToggle = toggle;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
