/*
 * Holds the theme preview's eleven views, root first, as final fields. There is no inflate: the
 * caller finds every view and passes them to the constructor in declaration order, and each
 * argument is stored unchanged. A wrong order goes unnoticed wherever parameters share a type,
 * such as the several ImageView slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The theme preview screen. The root is also backgroundLayout, the view that takes the theme's
 * background.
 */
public final class PreviewThemeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnApply;

    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final ImageView imBackgroundVoice;

    @NonNull
    public final ImageView imV;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final ImageView tvPreviewBack;

    @NonNull
    public final TextView tvSpeak;

    @NonNull
    public final ImageView view1Win;

    @NonNull
    public final ImageView view2Win;

    @NonNull
    public final ImageView view3Win;

    public PreviewThemeBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView btnApply,
            @NonNull ConstraintLayout backgroundLayout,
            @NonNull ImageView imBackgroundVoice,
            @NonNull ImageView imV,
            @NonNull TextView tvForget,
            @NonNull ImageView tvPreviewBack,
            @NonNull TextView tvSpeak,
            @NonNull ImageView view1Win,
            @NonNull ImageView view2Win,
            @NonNull ImageView view3Win) {
        this.rootView = root;
        this.btnApply = btnApply;
        // rootView and backgroundLayout are separate parameters, and nothing here checks that they
        // are the same view. A caller that wants the theme background on the root must pass root
        // twice.
        this.backgroundLayout = backgroundLayout;
        this.imBackgroundVoice = imBackgroundVoice;
        this.imV = imV;
        this.tvForget = tvForget;
        this.tvPreviewBack = tvPreviewBack;
        this.tvSpeak = tvSpeak;
        this.view1Win = view1Win;
        this.view2Win = view2Win;
        this.view3Win = view3Win;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, not backgroundLayout, even when the two differ.
        return rootView;
    }

}
