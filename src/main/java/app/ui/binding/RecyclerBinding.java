package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one RecyclerView; getRoot returns the layout, not the list.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    public RecyclerBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list) {
        rootView = root;

        recyclerList = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
