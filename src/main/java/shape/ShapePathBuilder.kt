/*
 * Collects the convex turns between a path's successive directions, in call order. Each accepted
 * turn moves the current angle forward.
 */
package shape

/**
 * Builds the outline of a shape edge or corner as the turns between its directions (angles in
 * degrees). [endAngle] is the direction the path leaves with.
 */
class ShapePathBuilder {
    /** A turn from [startAngle] through [sweepAngle] degrees. */
    class Connection(val startAngle: Float, val sweepAngle: Float)

    val operations = mutableListOf<Connection>()

    var currentAngle = 0f

    var endAngle = 0f

    /** Turns the path from the current angle to [angle]; a turn of more than 180 degrees (concave) adds nothing. */
    fun addConnection(angle: Float) {
        if (currentAngle == angle) return
        // From 270 to 0 the sweep is (0 - 270 + 360) % 360 = 90 and is kept. From 0 to 270 it is
        // 630 % 360 = 270, so nothing is added and currentAngle stays put.
        val sweep = (angle - currentAngle + 360f) % 360f
        if (sweep > 180f) return
        operations.add(Connection(currentAngle, sweep))
        currentAngle = angle
    }
}
