/*
 * Names the three beam spreads, from flood through middle to spot.
 */
package app.model2

enum class BeamType {
    Flood,
    Middle,
    Spot
}
