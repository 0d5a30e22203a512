// Stand-in for Baidu oauth's WebViewActivity: f marks a finished authorization.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class WebViewActivity extends Activity {
    public boolean f;
}
