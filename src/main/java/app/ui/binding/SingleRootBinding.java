/*
 * Wraps a lone RelativeLayout so it can be passed where a ViewBinding is expected; getRoot returns
 * that layout, and nothing else is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SingleRootBinding(@NonNull RelativeLayout root) {
        rootView = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
