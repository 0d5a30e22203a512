// Stand-in for zxing-android-embedded's CameraPreview: the base of BarcodeView, c its main-thread state handler, f() resumes and d() pauses.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class CameraPreview extends FrameLayout {
    public final Handler c = new Handler(Looper.getMainLooper());

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void f();

    public abstract void d();
}
