// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The content area of the chart: the view size less the offsets given for axes and labels. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop,
                               float offsetRight, float offsetBottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public float getChartWidth() { return chartWidth; }

    public float getChartHeight() { return chartHeight; }

    public RectF getContentRect() { return contentRect; }

    public float contentLeft() { return contentRect.left; }

    public float contentTop() { return contentRect.top; }

    public float contentRight() { return contentRect.right; }

    public float contentBottom() { return contentRect.bottom; }

    public float contentWidth() { return contentRect.width(); }

    public float contentHeight() { return contentRect.height(); }

    /** The chart has no zoom, so the touch matrix stays the identity. */
    public Matrix getMatrixTouch() { return matrixTouch; }

    /** A pixel x is left-inside when it is not left of the content (one pixel of tolerance). */
    public boolean isInBoundsLeft(float x) { return contentRect.left <= x + 1; }

    public boolean isInBoundsRight(float x) { return contentRect.right >= x - 1; }
}
