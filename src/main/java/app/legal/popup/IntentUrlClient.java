/*
 * WebView client that turns dial and mail links into Android intents, passes each one to a
 * callback as an OnWebPageAction, and stops the WebView from loading those links.
 */
package app.legal.popup;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.text.y_2;

import app.ui7.NavigationWebViewClient;

import app.ui.webpage.OnWebPageAction;

public final class IntentUrlClient extends NavigationWebViewClient {
    public IntentUrlClient(Function1 function1) {
        this.callback = function1;
    }

    public final Function1 callback;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url;
        boolean userHit = false;

        if (webResourceRequest != null) {
            Uri url2 = webResourceRequest.getUrl();
            if (url2 != null) {
                url = url2.toString();
            } else {
                url = null;
            }
        } else {
            url = null;
        }

        // A missing request or URL becomes an empty string, so the checks below need no null
        // handling.
        if (url == null) {
            url = "";
        }

        Intent intent = null;
        // A URL accepted by y_2.n for "tel:" gets an ACTION_DIAL intent; otherwise one accepted by
        // StringsKt.A for "mailto:" gets ACTION_VIEW.
        if(y_2.n(url, "tel:", false)) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        } else if(StringsKt.A(url, "mailto:", false)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        if(intent != null) {
            OnWebPageAction exception = new OnWebPageAction(intent);
            this.callback.invoke(exception);
        }

        // True tells the WebView the link was handled here; every other URL returns false and
        // loads normally.
        return intent != null ? true: userHit;
    }
}
