/*
 * Keeps a shape's four corner paths and four edge paths in two nullable arrays, with eight flags
 * marking which slots are still empty.
 */
package shape

/**
 * The paths of a shape's four corners and four edges, stored as its path provider reports them.
 * [edgeCornerPaths] (corners 0..3, then edges 4..7) says which of them still lack one.
 */
class PathShapeDrawable {
    val edgeCornerPaths = BooleanArray(8) { true }

    val cornerPaths = arrayOfNulls<TransformedOperations>(4)

    val edgePaths = arrayOfNulls<TransformedOperations>(4)
}
