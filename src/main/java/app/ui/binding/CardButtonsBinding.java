/*
 * Wraps the dialog_exit layout, whose root is a CardView holding two AppCompatButtons and a
 * FrameLayout. inflate creates the views and attaches the root to parent when asked. It then
 * checks btnCancel, btnExit and frNativeAds in that order, and builds the binding only when all
 * three exist. Callers get typed access through the fields, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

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

    /**
     * Inflates dialog_exit (buttons btnCancel and btnExit, ad frame frNativeAds). Throws
     * NullPointerException naming the first of them that is missing.
     */
    @NonNull
    public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides LayoutParams at this point. attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each step sets id before its lookup. For example, if btnCancel and btnExit are found but
        // frNativeAds is not, id is R.id.frNativeAds when the block falls through to the throw.
        int id = R.id.btnCancel;
        AppCompatButton first = ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = R.id.btnExit;
            AppCompatButton second = ViewBindings.findChildViewById(root, id);
            if (second != null) {
                id = R.id.frNativeAds;
                FrameLayout frame = ViewBindings.findChildViewById(root, id);
                if (frame != null) {
                    // The root cast needs dialog_exit's top element to be a CardView; any other
                    // type throws ClassCastException.
                    return new CardButtonsBinding((CardView) root, first, second, frame);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
