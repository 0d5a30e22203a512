// Stand-in for zxing-android-embedded's BarcodeCallback (obfuscated barcodeResult b, possibleResultPoints c).
package com.journeyapps.barcodescanner;

import com.google.zxing.ResultPoint;

import java.util.List;

import scanner.ScanResult;

public interface BarcodeCallback {
    void b(ScanResult result);

    void c(List<ResultPoint> resultPoints);
}
