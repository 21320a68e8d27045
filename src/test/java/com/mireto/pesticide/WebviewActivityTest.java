/*
 * Starts WebviewActivity with an explicit intent that carries a URL under "url1". Through the
 * WebView's Robolectric shadow, it checks that this URL was loaded and that a WebViewClient was
 * set.
 */
package com.mireto.pesticide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Test
    public void loadsThePageInUrl1InsideTheWebView() {
        String url = "https://crop-info.example/p/he.html?m=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra("url1", url);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        // getLastLoadedUrl returns the string last passed to loadUrl, so a null extra would show
        // up here as null.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertNotNull("links stay in the WebView", shadowOf(webView).getWebViewClient());
    }
}
