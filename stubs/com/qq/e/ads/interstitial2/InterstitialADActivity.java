// Stand-in for GDT's interstitial ad screen: a full-screen "AD" placeholder with a 关闭 button, reporting exposure, click and close to the ad's listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InterstitialADActivity extends Activity {
    private UnifiedInterstitialADListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = UnifiedInterstitialAD.showing.listener;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        TextView ad = new TextView(this);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onADClicked());
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // Only exposure is reported when shown; GDT also sends onADOpened, which this stub never
        // calls.
        listener.onADExposure();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        finish();
        listener.onADClosed();
    }
}
