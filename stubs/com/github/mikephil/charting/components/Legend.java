// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the legend naming each data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
