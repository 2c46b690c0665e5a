// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Maps chart values to pixels of the content area and back, for one y axis. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private final Matrix valueToPixel = new Matrix();
    private final Matrix pixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** x from xMin to xMax fills the content width; y from yMin to yMax fills it bottom-up. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        float sx = xRange == 0f ? 1f : viewPortHandler.contentWidth() / xRange;
        float sy = yRange == 0f ? 1f : viewPortHandler.contentHeight() / yRange;
        valueToPixel.reset();
        valueToPixel.postTranslate(-xMin, -yMin);
        if (inverted) {
            valueToPixel.postScale(sx, sy);
            valueToPixel.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
        } else {
            valueToPixel.postScale(sx, -sy);
            valueToPixel.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
        }
        valueToPixel.invert(pixelToValue);
    }

    /** Pairs of x and y values are turned into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixel.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    public void rectValueToPixel(RectF rect) {
        valueToPixel.mapRect(rect);
    }

    /** The rectangle's y values are scaled by the animation phase before mapping. */
    public void rectToPixelPhase(RectF rect, float phaseY) {
        rect.top *= phaseY;
        rect.bottom *= phaseY;
        valueToPixel.mapRect(rect);
    }

    /** Chart values at a pixel: index 0 is x and 1 is y. */
    public float[] pixelToValue(float x, float y) {
        float[] pts = new float[]{x, y};
        pixelToValue.mapPoints(pts);
        return pts;
    }
}
