// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the chart library
// is not on a reachable registry): a left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
