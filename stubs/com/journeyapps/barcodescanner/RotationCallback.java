// Stand-in for zxing-android-embedded's RotationCallback.
package com.journeyapps.barcodescanner;

public interface RotationCallback {
    void onRotationChanged();
}
