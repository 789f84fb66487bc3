package app.event

/**
 * Told when the unit system switches between metric and imperial.
 */
fun interface UnitSystemListener {
    fun onUnitSystemChanged(imperial: Boolean)
}
