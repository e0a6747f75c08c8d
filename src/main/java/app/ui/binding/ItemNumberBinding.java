/*
 * Binds one digit key inflated from item_number: its button image, the margin group ct1 and the
 * digit text. inflate searches the new tree for btnNumber, ct1 and tvNumber in that order, and
 * builds the binding only if all three exist. Otherwise it throws, naming the first missing id, so
 * a layout edit that drops or renames one of them fails at the first inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * A number key of the PIN keypad: the button image with its digit on top, inside ct1, the group
 * that takes the key's margins.
 */
public final class ItemNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnNumber;

    @NonNull
    public final ConstraintLayout ct1;

    /**
     * The digit's text; nothing here sets it, so each key shows whatever its caller writes.
     */
    @NonNull
    public final TextView tvNumber;

    public ItemNumberBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView button,
            @NonNull ConstraintLayout content,
            @NonNull TextView number) {
        rootView = root;

        btnNumber = button;

        ct1 = content;

        tvNumber = number;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_number; parent only supplies layout params unless attachToParent is true.
     * Throws NullPointerException naming the first required child that is missing.
     */
    @NonNull
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.btnNumber;
            // findChildViewById searches the tree under root for the id and returns null when
            // nothing matches, which is what lets the block break.
            ImageView button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.ct1;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.tvNumber;
            TextView number = ViewBindings.findChildViewById(root, id);
            if (number == null) {
                break missingId;
            }
            return new ItemNumberBinding((ConstraintLayout) root, button, content, number);
        }
        // Only reached by a break, so id names the child that was not found, for example tvNumber
        // when the first two exist.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
