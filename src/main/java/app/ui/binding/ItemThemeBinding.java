/*
 * Binds item_theme, whose whole layout is one ImageView. inflate returns a binding whose rootView
 * and themeImage are that same view, so an image set through either field is what getRoot shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretia.gartelor.applock.lockscreen.R;

public final class ItemThemeBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView themeImage;

    public ItemThemeBinding(
            @NonNull ImageView root,
            @NonNull ImageView themeImage) {
        this.rootView = root;
        this.themeImage = themeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent) {
        // parent only supplies LayoutParams. The view is never attached here, so the caller adds
        // it.
        android.view.View root = inflater.inflate(R.layout.item_theme, parent, false);
        if (root == null) {
        throw new NullPointerException("rootView");
        }

        // A top element other than an ImageView throws ClassCastException here.
        ImageView themeImage = (ImageView) root;
        return new ItemThemeBinding(themeImage, themeImage);
    }

}
