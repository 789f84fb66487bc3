// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the chart library
// is not on a reachable registry): only whether it is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
