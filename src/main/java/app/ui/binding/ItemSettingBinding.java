/*
 * Binds the item_setting row, a ConstraintLayout root with two ImageViews and a TextView. The
 * two-argument inflate creates the row unattached and resolves imRound, imSetting and tvName in
 * order, throwing a NullPointerException that names the first one missing. The three-argument
 * overload calls it and only then adds the root to parent. getRoot returns the row for a container
 * to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since inflate casts the root itself into it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageRound;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final TextView nameText;

    public ItemSettingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content,
            @NonNull ImageView round,
            @NonNull ImageView image,
            @NonNull TextView name) {
        rootView = root;

        contentLayout = content;

        imageRound = round;

        imageSetting = image;

        nameText = name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent) {
        // false is passed so the inflater never attaches; a non-null parent only supplies
        // LayoutParams. The casts below need the layout's top element to be a ConstraintLayout.
        android.view.View root = inflater.inflate(R.layout.item_setting, parent, false);
        int id;
        // Leaves the block with the ID of the first required child that is missing.
        missingId: {
            ConstraintLayout contentLayout = (ConstraintLayout) root;
            id = R.id.imRound;
            ImageView imageRound = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageRound == null) {
                break missingId;
            }
            id = R.id.imSetting;
            ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageSetting == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemSettingBinding((ConstraintLayout) root, contentLayout, imageRound,
                    imageSetting, nameText);
        }
        // Reached only through break, with id naming the failed lookup. For example, if only
        // tvName is missing, the message ends in ":id/tvName".
        String missingId =
            root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflate(inflater, parent); with attachToParent the row is also added to parent.
     */
    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Child lookup finishes before addView, so a missing child throws without touching parent.
        // attachToParent true needs a non-null parent.
        ItemSettingBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
