/*
 * Pairs x/y points with an Int color; Point equality is by reference.
 */
package lighting.model

data class Graph(
    val points: List<Point>,
    val color: Int
) {
    class Point(val x: Double, val y: Double)
}
