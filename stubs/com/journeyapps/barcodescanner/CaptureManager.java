// Stand-in for zxing-android-embedded's CaptureManager: barcodeView its DecoratedBarcodeView, beepManager its beep, handler its main-thread handler.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import scanner.ScanResult;

public class CaptureManager {
    public final DecoratedBarcodeView barcodeView;
    public final BeepManager beepManager = new BeepManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public CaptureManager(Activity activity, BarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = new DecoratedBarcodeView(barcodeView);
    }

    /** Returns the scanned text to the activity's caller as "SCAN_RESULT" and finishes it. */
    public void returnResult(ScanResult result) {
        // Only the text goes back, under SCAN_RESULT; zxing-android-embedded's CaptureManager also
        // returns the barcode format and other result extras.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()));
        activity.finish();
    }

    /** The DecoratedBarcodeView: barcodeView is its BarcodeView. */
    public static class DecoratedBarcodeView {
        public final BarcodeView barcodeView;

        DecoratedBarcodeView(BarcodeView barcodeView) {
            this.barcodeView = barcodeView;
        }
    }

    /** The BeepManager: playBeepSound() counts the beeps it would sound. */
    public static class BeepManager {
        public boolean beepEnabled = true;
        public int plays;

        public void playBeepSound() {
            // Only counts the call and ignores beepEnabled; the library's BeepManager plays a
            // sound, and vibrates when that is enabled, only while beeps are on.
            plays++;
        }
    }
}
