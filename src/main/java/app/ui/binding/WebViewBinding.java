package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evretia.gartelor.applock.lockscreen.R;

/**
 * The root itself is a WebView; rootView and webSecond hold whichever two arguments are passed.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final WebView webSecond;

    public WebViewBinding(
            @NonNull WebView root,
            @NonNull WebView first) {
        rootView = root;

        webSecond = first;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_web_view without a parent; its root WebView fills both fields.
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        WebView root = (WebView) inflater.inflate(R.layout.activity_web_view, null, false);
        return new WebViewBinding(root, root);
    }

}
