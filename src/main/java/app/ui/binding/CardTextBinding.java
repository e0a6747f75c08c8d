package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Same card and two buttons as CardButtonsBinding, but with a title TextView in place of the
 * frame. Button order is positional.
 */
public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton buttonFirst;

    @NonNull
    public final AppCompatButton buttonSecond;

    @NonNull
    public final TextView titleText;

    public CardTextBinding(
            @NonNull CardView root,
            @NonNull AppCompatButton first,
            @NonNull AppCompatButton second,
            @NonNull TextView title) {
        rootView = root;

        buttonFirst = first;

        buttonSecond = second;

        titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
