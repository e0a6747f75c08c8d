/*
 * Inflates item_question, whose whole layout is one TextView, and wraps it so that rootView and
 * firstText point at the same view. Text set through firstText is therefore what getRoot shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretia.gartelor.applock.lockscreen.R;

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

    /** Inflates the question row; the row is one TextView, so root and firstText are the same. */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag goes straight to the inflater instead of through a separate addView. No
        // child lookup is needed, because the root is the text view itself.
        TextView text = (TextView) inflater.inflate(R.layout.item_question, parent, attachToParent);
        return new TwoTextBinding(text, text);
    }

}
