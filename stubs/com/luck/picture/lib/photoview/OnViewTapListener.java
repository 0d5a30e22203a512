// Stand-in for PictureSelector's OnViewTapListener (obfuscated g()).
package com.luck.picture.lib.photoview;

public interface OnViewTapListener {
    void g();
}
