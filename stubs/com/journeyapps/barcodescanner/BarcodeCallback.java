// Stand-in for zxing-android-embedded's BarcodeCallback.
package com.journeyapps.barcodescanner;

import com.google.zxing.ResultPoint;

import java.util.List;

import scanner.ScanResult;

public interface BarcodeCallback {
    void barcodeResult(ScanResult result);

    void possibleResultPoints(List<ResultPoint> resultPoints);
}
