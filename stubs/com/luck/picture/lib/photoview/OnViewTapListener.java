// Stand-in for PictureSelector's OnViewTapListener.
package com.luck.picture.lib.photoview;

public interface OnViewTapListener {
    void onViewTap();
}
