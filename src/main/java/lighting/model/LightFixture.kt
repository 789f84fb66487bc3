package lighting.model

import lighting.model.Fixture.TechnicalSpec

/**
 * Represents a specific type of fixture that is related to light.
 * This class is used to define a light fixture with specific technical specifications.
 *
 * @property id The unique identifier of the light fixture.
 * @property name The name of the light fixture.
 * @property imageFileName The filename of the image representing the light fixture.
 * @property technicalSpecification The technical specification of the light fixture.
 */
class LightFixture(
    id: Int,
    name: String,
    imageFileName: String,
    technicalSpecification: TechnicalSpec
) : Fixture(id, name, imageFileName, technicalSpecification) {

    /**
     * Represent the technical specification of a light fixture.
     * This class is used to define the specific specifications of a light fixture.
     *
     * @property linePower The line power of the light fixture.
     * @property supplyVoltage The supply voltage of the light fixture.
     * @property lampPower The lamp power of the light fixture.
     * @property nominalCurrent The nominal current of the light fixture.
     * @property protectiveRating The protective rating of the light fixture.
     * @property alf The ALF of the light fixture.
     * @property ccl The CCL of the light fixture.
     */
    class LightFixtureSpec(
        dimming: String,
        dimensions: String,
        weight: Double,
        val linePower: String,
        val supplyVoltage: String,
        val lampPower: String,
        val nominalCurrent: String,
        val protectiveRating: String,
        val alf: String,
        val ccl: String,
        val frequencies: String,
        val autoScan: String,
        val dmx: String,
    ) : TechnicalSpec(
        dimming,
        dimensions,
        weight,
    )

}
