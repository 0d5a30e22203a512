// Stand-in for QMUI's QMUIWindowInsetHelper: holds the InsetHandler interface.
package com.qmuiteam.qmui.util;

import android.view.View;

import androidx.core.graphics.Insets;

public class QMUIWindowInsetHelper {
    public interface InsetHandler {
        void handleInset(View view, Insets insets);
    }
}
