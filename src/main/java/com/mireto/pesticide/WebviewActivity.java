package com.mireto.pesticide;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebView webView = (WebView) findViewById(R.id.webview);
        // Links on the page open in this WebView, not in another app.
        webView.setWebViewClient(new WebViewClient());
        // "url1" is the extra that HomeActivity.openUrl puts the page's URL in.
        webView.loadUrl(getIntent().getStringExtra("url1"));
    }
}
