// Stand-in for QMUI's QMUIWebView: whether it follows the display cutout, and the safe area it sets.
package com.qmuiteam.qmui.widget.webview;

import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebView;

public class QMUIWebView extends WebView {
    private boolean needDispatchSafeAreaInset;
    public Rect safeArea;

    public QMUIWebView(Context context) {
        super(context);
    }

    public boolean isNeedDispatchSafeAreaInset() {
        return needDispatchSafeAreaInset;
    }

    public void setNeedDispatchSafeAreaInset(boolean needDispatchSafeAreaInset) {
        this.needDispatchSafeAreaInset = needDispatchSafeAreaInset;
    }

    public void setStyleDisplayCutoutSafeArea(Rect safeArea) {
        this.safeArea = safeArea;
    }
}
