package shape

import android.graphics.Matrix

/** The turns of one corner or edge path with the matrix that places it on the shape. */
class TransformedOperations(val operations: ArrayList<ShapePathBuilder.Connection>, val matrix: Matrix)
