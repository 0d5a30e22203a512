// Stand-in for Material's TabLayout: E is its obfuscated tabIndicatorFullWidth flag.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    public boolean E;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
