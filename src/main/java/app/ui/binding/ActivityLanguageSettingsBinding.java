/*
 * Builds and holds the language settings layout's views. inflate() inflates the layout detached
 * and looks up the four required children by id in a fixed order. It then either returns a binding
 * around them and the root or throws, naming the first id not found. The constructor only stores
 * what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * The language settings screen: back (check), Done, the list and the native-ad frame.
 */
public final class ActivityLanguageSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final ImageView check;

    @NonNull
    public final FrameLayout frNativeAds;

    @NonNull
    public final RecyclerView rvLanguage;

    public ActivityLanguageSettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView btnDone,
            @NonNull ImageView check,
            @NonNull FrameLayout frNativeAds,
            @NonNull RecyclerView rvLanguage) {
        this.rootView = root;
        this.btnDone = btnDone;
        this.check = check;
        this.frNativeAds = frNativeAds;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_language_settings without attaching it to a parent. Throws
     * NullPointerException naming the first required view that is missing.
     */
    @NonNull
    public static ActivityLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the root and no parent layout
        // params are applied.
        View root = inflater.inflate(R.layout.activity_language_settings, null, false);
        // Updated before each lookup, so after a break it holds the id that was missing.
        int id;
        // Any break leaves this labelled block, skipping the return and reaching the exception
        // below.
        missingId: {
            id = R.id.btnDone;
            TextView btnDone = ViewBindings.findChildViewById(root, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(root, id);
            if (check == null) {
                break missingId;
            }
            id = R.id.frNativeAds;
            FrameLayout frNativeAds = ViewBindings.findChildViewById(root, id);
            if (frNativeAds == null) {
                break missingId;
            }
            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(root, id);
            if (rvLanguage == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityLanguageSettingsBinding((ConstraintLayout) root, btnDone, check, frNativeAds, rvLanguage);
        }
        // E.g. if check is missing, id is still R.id.check and the message ends with its name in
        // package:id/check form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
