// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 2.x): the chart's legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
