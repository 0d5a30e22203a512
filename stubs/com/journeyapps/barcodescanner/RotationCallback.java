// Stand-in for zxing-android-embedded's RotationCallback (obfuscated onRotationChanged e).
package com.journeyapps.barcodescanner;

public interface RotationCallback {
    void e();
}
