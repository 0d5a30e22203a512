// Stand-in for Material's ShapeAppearancePathProvider: holds the PathListener interface.
package com.google.android.material.shape;

import android.graphics.Matrix;

import shape.ShapePathBuilder;

public class ShapeAppearancePathProvider {
    public interface PathListener {
        void onCornerPathCreated(ShapePathBuilder cornerPath, Matrix transform, int count);

        void onEdgePathCreated(ShapePathBuilder edgePath, Matrix transform, int count);
    }
}
