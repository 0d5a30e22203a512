// Stand-in for a Material internal helper (K_2, not a real Material name): c(dp, context) converts dp to px.
package com.google.android.material.internal;

import android.content.Context;

public class K_2 {
    public static float c(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
