package lighting.model

/**
 * Represents the setup of the lighting design.
 *
 * @property configuration The configuration of the lighting.
 * @property distance The distance of the lighting.
 */
data class LightSetup(
    var configuration: LampConfiguration,
    var distance: Double
)
