/*
 * Wraps the blank keypad key inflated from item_empty, so callers get its image and its margin
 * group as fields. The key has only two required children, so inflate checks btnNumberEmpty and
 * then ct2, and fails on the first one that is missing.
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
 * The blank key left of 0 on the PIN keypad: a button image inside ct2, the group that takes the
 * key's margins.
 */
public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnNumberEmpty;

    @NonNull
    public final ConstraintLayout ct2;

    public ItemEmptyBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView button,
            @NonNull ConstraintLayout content) {
        rootView = root;

        btnNumberEmpty = button;

        ct2 = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_empty; parent only supplies layout params unless attachToParent is true.
     * Throws NullPointerException naming the first required child that is missing.
     */
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        // With attachToParent true, the root is added to parent right after inflation, before the
        // children are checked, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.btnNumberEmpty;
            ImageView button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.ct2;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }
            // The cast requires item_empty's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemEmptyBinding((ConstraintLayout) root, button, content);
        }
        // getResourceName gives the full resource name of the missing id, which the message then
        // carries.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
