/*
 * Wraps dialog_notification, a CardView root with two AppCompatButtons and a TextView. inflate
 * creates the tree, adds it to parent on request, and resolves btnCancel, btnOk and tvContent one
 * after another. It returns a binding only when every lookup succeeds; any miss ends in a
 * NullPointerException naming that ID. Callers then read the typed fields and show the card
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton buttonFirst;

    @NonNull
    public final AppCompatButton buttonSecond;

    /**
     * Filled from tvContent, not from a view with a title ID.
     */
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

    /**
     * Inflates dialog_notification (buttons btnCancel and btnOk, text tvContent). Throws
     * NullPointerException naming the first of them that is missing.
     */
    @NonNull
    public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_notification, parent, false);
        // Attaching happens before the child checks, so a missing child still leaves the card
        // added to parent. A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.btnCancel;
        AppCompatButton first = ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = R.id.btnOk;
            AppCompatButton second = ViewBindings.findChildViewById(root, id);
            if (second != null) {
                id = R.id.tvContent;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    // Reached only when all three lookups returned non-null views.
                    return new CardTextBinding((CardView) root, first, second, title);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
