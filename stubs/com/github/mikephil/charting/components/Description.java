// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the chart
// library is not on a reachable registry): keeps the text it is given.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
