// Stand-in for an obfuscated lambda (androidx.constraintlayout.helper.widget.a_2): restarts the camera preview after a rotation.
package androidx.constraintlayout.helper.widget;

import com.journeyapps.barcodescanner.CameraPreview;

import app.callbacks.CallbackAdapter;

public class a_2 implements Runnable {
    private final CallbackAdapter adapter;

    public a_2(CallbackAdapter adapter, int kind) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        CameraPreview preview = (CameraPreview) adapter.getTarget();
        preview.d();
        preview.f();
    }
}
