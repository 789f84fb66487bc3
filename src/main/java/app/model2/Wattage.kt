/*
 * Lists the lamp wattages, each pairing a display label with its power in watts as an integer.
 */
package app.model2

enum class Wattage(override val label: String, val watts: Int): Labeled {
    WATTS_575("575 W", 575),
    WATTS_800("800 W", 800),
    WATTS_1200("1200 W", 1200),
    WATTS_1800("1800 W", 1800),
    WATTS_2500("2500 W", 2500),
    WATTS_4000("4000 W", 4000),
    WATTS_6000("6000 W", 6000),
    WATTS_9000("9000 W", 9000);
}
