// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.components;

/** Colour key of the data sets, drawn under the chart while enabled. */
public class Legend extends ComponentBase {
}
