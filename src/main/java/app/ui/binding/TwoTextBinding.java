package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a TextView, returned by getRoot as a plain View.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView firstText;

    public TwoTextBinding(
            @NonNull TextView root,
            @NonNull TextView first) {
        rootView = root;

        firstText = first;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
