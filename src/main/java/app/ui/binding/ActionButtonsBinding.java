package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout, one AppCompatButton and a title. Arguments follow field order,
 * and getRoot returns the layout.
 */
public final class ActionButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleText;

    public ActionButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton button,
            @NonNull TextView title) {
        rootView = root;

        actionButton = button;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
