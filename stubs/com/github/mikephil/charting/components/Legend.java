// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the chart legend, which the app only disables.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
