package app.zalbevia.model

/**
 * One output row of a DMX channel: what the channel controls, the DMX value range and the steps
 * per bit, as given in the database.
 */
data class DmxRow(val output: String, val dmxValue: String, val stepsPerBit: String)
