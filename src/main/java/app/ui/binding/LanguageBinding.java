/*
 * Binds the language screen inflated from activity_language. Unlike the item bindings, inflate
 * takes no parent: the tree is built detached and returned unattached, and placing the root is
 * left to the caller. It checks check, frNativeAds, rlNative and rvLanguage in that order and
 * throws on the first one not found, so a returned binding always has all four fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * The language screen: the list, the confirm button and the native-ad area.
 */
public final class LanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView check;

    /**
     * frNativeAds and rlNative are both required, so the layout must keep the ad area even when no
     * ad is shown.
     */
    @NonNull
    public final FrameLayout frNativeAds;

    @NonNull
    public final RelativeLayout rlNative;

    @NonNull
    public final RecyclerView rvLanguage;

    public LanguageBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView check,
            @NonNull FrameLayout frNativeAds,
            @NonNull RelativeLayout rlNative,
            @NonNull RecyclerView rvLanguage) {
        this.rootView = root;
        this.check = check;
        this.frNativeAds = frNativeAds;
        this.rlNative = rlNative;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_language without attaching it to a parent. Throws
     * NullPointerException naming the first required view that is missing.
     */
    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes produce no layout params, so
        // whatever container later receives getRoot supplies them.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        int id;
        missingId: {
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
            id = R.id.rlNative;
            RelativeLayout rlNative = ViewBindings.findChildViewById(root, id);
            if (rlNative == null) {
                break missingId;
            }
            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(root, id);
            if (rvLanguage == null) {
                break missingId;
            }
            return new LanguageBinding((ConstraintLayout) root, check, frNativeAds, rlNative, rvLanguage);
        }
        // Reached only through a break, with id left on the missing view. For example, a layout
        // with no rlNative fails here, naming rlNative, after check and frNativeAds were found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
