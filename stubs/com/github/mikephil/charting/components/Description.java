// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the chart description text, which the app only removes.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
