// Stand-in for an obfuscated lambda (androidx.constraintlayout.motion.widget.a_2): hands a scan result to the capture manager (CaptureManager.returnResult).
package androidx.constraintlayout.motion.widget;

import com.journeyapps.barcodescanner.e;

import app.callbacks.CallbackAdapter;
import scanner.ScanResult;

public class a_2 implements Runnable {
    private final CallbackAdapter adapter;
    private final ScanResult result;

    public a_2(CallbackAdapter adapter, ScanResult result, int kind) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void run() {
        ((e) adapter.getTarget()).returnResult(result);
    }
}
