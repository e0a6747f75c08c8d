/*
 * Inflates popup_question and exposes its single RecyclerView, rcQuestion, beside the
 * ConstraintLayout root. inflate fails with a NullPointerException naming the ID when the list is
 * absent. Otherwise getRoot returns the root for the caller to place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretia.gartelor.applock.lockscreen.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rcQuestion;

    public RecyclerBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list) {
        rootView = root;

        rcQuestion = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates the question drop-down (popup_question) with no parent. */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams and is not attached, so the caller
        // decides where it goes.
        View root = inflater.inflate(R.layout.popup_question, null, false);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rcQuestion);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.rcQuestion));
        }
        // Throws ClassCastException if popup_question's top element is not a ConstraintLayout.
        return new RecyclerBinding((ConstraintLayout) root, list);
    }

}
