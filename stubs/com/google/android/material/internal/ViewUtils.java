// Stand-in for Material's internal ViewUtils: dpToPx(context, dp) converts dp to px.
package com.google.android.material.internal;

import android.content.Context;

public class ViewUtils {
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
