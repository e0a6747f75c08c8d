package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a WebView; rootView and webFirst hold whichever two arguments are passed.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final WebView webFirst;

    public WebViewBinding(
            @NonNull WebView root,
            @NonNull WebView first) {
        rootView = root;

        webFirst = first;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
