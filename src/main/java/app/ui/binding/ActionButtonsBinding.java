/*
 * Wraps the dialog_message layout, a ConstraintLayout root holding one AppCompatButton and one
 * TextView, and exposes them as final fields. inflate builds the tree and attaches it if asked. It
 * then looks up each required child in a fixed order and constructs the binding only when all of
 * them are found. getRoot hands the root back to whatever displays it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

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

    /**
     * Inflates dialog_message (button btnFinish, text tvTitle). Throws NullPointerException naming
     * the first of them that is missing.
     */
    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a non-null parent supply the root's LayoutParams, and
        // attaching is done by hand below. With attachToParent true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Overwriting id before each lookup is what lets the message name the failed child. If
        // attachToParent was true, the root is already in parent by the time a missing child
        // throws.
        int id = R.id.btnFinish;
        AppCompatButton button = ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                return new ActionButtonsBinding((ConstraintLayout) root, button, title);
            }
        }
        // getResourceName gives the full name, so a missing tvTitle yields a message ending in
        // ":id/tvTitle".
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
