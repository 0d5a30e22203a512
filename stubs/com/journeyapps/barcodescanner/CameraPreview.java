// Stand-in for zxing-android-embedded's CameraPreview: the base of BarcodeView, stateHandler its main-thread state handler.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class CameraPreview extends FrameLayout {
    public final Handler stateHandler = new Handler(Looper.getMainLooper());

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void resume();

    public abstract void pause();
}
