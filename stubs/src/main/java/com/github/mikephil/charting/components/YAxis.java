// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.components;

/** A vertical axis on the left or the right of the content. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private boolean inverted = false;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    public boolean isInverted() { return inverted; }

    public void setInverted(boolean inverted) { this.inverted = inverted; }
}
