// Stand-in for QMUI's QMUIWebView: e says whether it follows the display cutout, c(view, rect) sets its safe area.
package com.qmuiteam.qmui.widget.webview;

import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebView;

public class QMUIWebView extends WebView {
    public boolean e;
    public Rect safeArea;

    public QMUIWebView(Context context) {
        super(context);
    }

    public static void c(QMUIWebView view, Rect safeArea) {
        view.safeArea = safeArea;
    }
}
