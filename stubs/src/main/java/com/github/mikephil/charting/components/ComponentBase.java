// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Shared switches of the chart parts: shown or not, text size (stored in pixels) and colour. */
public abstract class ComponentBase {
    private static final float DEFAULT_TEXT_SIZE_DP = 10f;

    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = DEFAULT_TEXT_SIZE_DP * ComponentBase.density();
    protected int mTextColor = Color.BLACK;

    static float density() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }

    public float getXOffset() { return mXOffset; }

    /** Offset in dp between the labels and the content. */
    public void setXOffset(float xOffset) { this.mXOffset = xOffset; }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float yOffset) { this.mYOffset = yOffset; }

    /** Size in pixels; the setter takes dp. */
    public float getTextSize() { return mTextSize; }

    public void setTextSize(float sizeDp) { this.mTextSize = sizeDp * density(); }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { this.mTextColor = color; }
}
