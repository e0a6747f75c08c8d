/*
 * Binds one row of the language list inflated from item_language. inflate looks up the flag image,
 * the radio button and the name text in that order, and stops at the first one that is missing. On
 * success the constructor just stores the four views, so later reads of the fields cost no tree
 * search.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * One language row: flag, name and radio button.
 */
public final class ItemLanguagaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imLanguage;

    /**
     * The radio button's checked state is separate from the row; nothing here links a click on the
     * row to it.
     */
    @NonNull
    public final RadioButton rbLanguage;

    @NonNull
    public final TextView tvLanguage;

    public ItemLanguagaBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imLanguage,
            @NonNull RadioButton rbLanguage,
            @NonNull TextView tvLanguage) {
        this.rootView = root;
        this.imLanguage = imLanguage;
        this.rbLanguage = rbLanguage;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_language; parent only supplies layout params unless attachToParent. Throws
     * NullPointerException naming the first required view that is missing.
     */
    @NonNull
    public static ItemLanguagaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root's layout attributes resolve against
        // parent's layout params type. The row is added to parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.imLanguage;
            ImageView imLanguage = ViewBindings.findChildViewById(root, id);
            if (imLanguage == null) {
                break missingId;
            }
            id = R.id.rbLanguage;
            RadioButton rbLanguage = ViewBindings.findChildViewById(root, id);
            if (rbLanguage == null) {
                break missingId;
            }
            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(root, id);
            if (tvLanguage == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemLanguagaBinding((ConstraintLayout) root, imLanguage, rbLanguage, tvLanguage);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
