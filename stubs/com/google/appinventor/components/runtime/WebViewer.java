// Stand-in for the component runtime's WebViewer: an Android WebView in the form that keeps the
// pages it opens in its own history.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends WebView implements Component {
    public WebViewer(Form form) {
        super(form);
        setWebViewClient(new WebViewClient());
        form.layout.addView(this);
    }

    /** -2 fills the parent, -1 fits the content, other values are pixels. */
    private static int size(int length) {
        // The runtime's percent sizes, -1000 and below, pass through here as pixels.
        return length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
    }

    public void Width(int width) {
        getLayoutParams().width = size(width);
        requestLayout();
    }

    public void Height(int height) {
        getLayoutParams().height = size(height);
        requestLayout();
    }

    public void HomeUrl(String url) {
        loadUrl(url);
    }

    public void ZoomDisplay(boolean display) {
        getSettings().setDisplayZoomControls(display);
    }

    public boolean CanGoBack() {
        return canGoBack();
    }

    public void GoBack() {
        goBack();
    }

    public void GoForward() {
        goForward();
    }
}
