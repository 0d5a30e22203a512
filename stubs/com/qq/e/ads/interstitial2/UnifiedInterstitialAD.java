// Stand-in for GDT's UnifiedInterstitialAD: loadAD() answers onADReceive at once, show() opens a plain placeholder ad screen.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    /** The ad that InterstitialADActivity shows. */
    static UnifiedInterstitialAD showing;

    final Activity activity;
    final String adnId;
    final UnifiedInterstitialADListener listener;
    public VideoOption videoOption;
    public int maxVideoDuration;
    public int minVideoDuration;

    public UnifiedInterstitialAD(Activity activity, String adnId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.adnId = adnId;
        this.listener = listener;
    }

    public void loadAD() {
        // Always answers onADReceive on the main thread, never onNoAD, unlike GDT, which fetches
        // an ad over the network.
        new Handler(Looper.getMainLooper()).post(listener::onADReceive);
    }

    public void show() {
        showing = this;
        activity.startActivity(new Intent(activity, InterstitialADActivity.class));
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }
}
