/*
 * Gives typed access to the delete key's views after item_delete is inflated. inflate builds the
 * tree, looks up each required child by id in a fixed order and hands the root and the three
 * children to the constructor. The returned object only holds references, so reading its fields
 * never searches the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * The delete key of the PIN keypad: the button with the delete icon on top, inside ct3, the group
 * that takes the key's margins.
 */
public final class ItemDeleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class at this id is accepted.
     */
    @NonNull
    public final View btnNumberDelete;

    @NonNull
    public final ConstraintLayout ct3;

    @NonNull
    public final ImageView icon;

    public ItemDeleteBinding(
            @NonNull ConstraintLayout root,
            @NonNull View button,
            @NonNull ConstraintLayout content,
            @NonNull ImageView icon) {
        rootView = root;

        btnNumberDelete = button;

        ct3 = content;

        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_delete; parent only supplies layout params unless attachToParent is true.
     * Throws NullPointerException naming the first required child that is missing.
     */
    @NonNull
    public static ItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the root itself is returned and parent, if given, only supplies
        // layout params; attaching happens on the next step. When attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found. For example, if ct3 is absent the block stops there and the message names ct3,
        // not imDeleteIcon.
        missingId: {
            id = R.id.btnNumberDelete;
            View button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.ct3;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.imDeleteIcon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }
            return new ItemDeleteBinding((ConstraintLayout) root, button, content, icon);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
