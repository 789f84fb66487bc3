// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (the chart library
// is not on a reachable registry): keeps its entries and the line's colour and width.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<Entry>() : yVals;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        // The real library keeps the width within 0.2..10.
        mLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    // The stand-in draws the line only: no circles or values.
    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setCircleHoleColor(int color) {
    }

    public void setCircleColor(int color) {
    }
}
