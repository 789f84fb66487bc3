/*
 * A single-method callback that receives a preset whenever it changes.
 */
package app.event

import lighting.model.Preset

fun interface PresetListener {
    fun onPresetChanged(preset: Preset)
}
