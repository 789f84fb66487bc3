package app.ui

import lighting.model.ConfigOption
import java.util.Comparator

class KelvinComparator : Comparator<ConfigOption> {

    override fun compare(o1: ConfigOption, o2: ConfigOption): Int {
        // Orders options by kelvin in ascending order, e.g. 3200 before 5600.
        return compareValues(o1.kelvin, o2.kelvin)
    }

}
