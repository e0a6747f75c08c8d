package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a CardView. buttonFirst and buttonSecond share a type, so only argument order
 * decides which button is which.
 */
public final class CardButtonsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton buttonFirst;

    @NonNull
    public final AppCompatButton buttonSecond;

    @NonNull
    public final FrameLayout frameContainer;

    public CardButtonsBinding(
            @NonNull CardView root,
            @NonNull AppCompatButton first,
            @NonNull AppCompatButton second,
            @NonNull FrameLayout frame) {
        this.rootView = root;

        buttonFirst = first;

        buttonSecond = second;

        frameContainer = frame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
