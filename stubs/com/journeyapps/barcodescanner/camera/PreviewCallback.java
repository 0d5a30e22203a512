// Stand-in for zxing-android-embedded's PreviewCallback.
package com.journeyapps.barcodescanner.camera;

import scanner.PreviewFrame;

public interface PreviewCallback {
    void onPreview(PreviewFrame frame);

    /**
     * Takes no Exception here, unlike the library's callback.
     */
    void onPreviewError();
}
