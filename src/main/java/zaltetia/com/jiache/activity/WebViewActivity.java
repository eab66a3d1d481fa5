package zaltetia.com.jiache.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

/**
 * Shows the page given in the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getActionBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
