// Stand-in for zxing-android-embedded's PreviewCallback (obfuscated onPreview f, onPreviewError a).
package com.journeyapps.barcodescanner.camera;

import scanner.PreviewFrame;

public interface PreviewCallback {
    void f(PreviewFrame frame);

    void a();
}
