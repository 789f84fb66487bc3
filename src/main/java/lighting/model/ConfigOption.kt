/*
 * Holds one option's kelvin and TLCI, plus optional fidelity, gamut and setting.
 */
package lighting.model

class ConfigOption(
    private val id: Int,
    private val lightId: Int,
    val kelvin: Int,
    val rfFidelity: Int?,
    val rgGamut: Int?,
    val tlci: Int,
    val setting: String?
)
