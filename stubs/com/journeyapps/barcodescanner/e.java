// Stand-in for zxing-android-embedded's CaptureManager (obfuscated e): b.a its BarcodeView, i its beep, j its main-thread handler.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import scanner.ScanResult;

public class e {
    public final Decorated b;
    public final Beep i = new Beep();
    public final Handler j = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public e(Activity activity, BarcodeView barcodeView) {
        this.activity = activity;
        this.b = new Decorated(barcodeView);
    }

    /** Returns the scanned text to the activity's caller as "SCAN_RESULT" and finishes it. */
    public void returnResult(ScanResult result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()));
        activity.finish();
    }

    /** The DecoratedBarcodeView: a is its BarcodeView. */
    public static class Decorated {
        public final BarcodeView a;

        Decorated(BarcodeView a) {
            this.a = a;
        }
    }

    /** The BeepManager: play() counts the beeps it would sound. */
    public static class Beep {
        public boolean enabled = true;
        public int plays;

        public void play() {
            plays++;
        }
    }
}
