// Stand-in for Material's ShapeAppearancePathProvider: holds the PathListener interface (obfuscated corner i / edge j).
package com.google.android.material.shape;

import android.graphics.Matrix;

import shape.ShapePathBuilder;

public class ShapeAppearancePathProvider {
    public interface PathListener {
        void i(ShapePathBuilder cornerPath, Matrix transform, int count);

        void j(ShapePathBuilder edgePath, Matrix transform, int count);
    }
}
