// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart view: x labels, a left and a right y axis with grid and limit lines, bars drawn by a
 * replaceable renderer, and a bar selected by tap or by code. There is no zoom or scrolling.
 */
public class BarChart extends View implements BarDataProvider {
    private static final int Y_LABEL_COUNT = 5;

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and legend are kept only for their getters; onDraw draws neither of them,
     * whereas the library draws both.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    private DataRenderer mRenderer;
    private ChartTouchListener mChartTouchListener;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;

    private boolean mCustomViewPortEnabled = false;
    private final RectF mCustomOffsets = new RectF();
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mFitBars = false;
    private boolean mHighlightPerTapEnabled = true;

    private float mXMin;
    private float mXMax;

    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mBorderPaint = new Paint();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    // Data

    public BarData getData() { return mData; }

    /** New data drops the selection and refills the renderer's buffers. */
    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        if (mRenderer != null) mRenderer.initBuffers();
        invalidate();
    }

    @Override
    public BarData getBarData() { return mData; }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setRenderer(DataRenderer renderer) {
        if (renderer == null) return;
        mRenderer = renderer;
        mRenderer.initBuffers();
        invalidate();
    }

    // Parts

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) { return getAxis(axis).isInverted(); }

    @Override
    public RectF getContentRect() { return mViewPortHandler.getContentRect(); }

    @Override
    public float getLowestVisibleX() { return mXMin; }

    @Override
    public float getHighestVisibleX() { return mXMax; }

    // Settings

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomOffsets.set(left, top, right, bottom);
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    /**
     * This flag is only stored for its getter, and the view itself never zooms, while the library
     * zooms on a double tap when it is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public boolean isScaleEnabled() { return mScaleEnabled; }

    /** With fitting on, the outer bars are not cut at the content edges. */
    public void setFitBars(boolean enabled) {
        // The flag is stored but never read here: prepareChart always pads x by half a bar width
        // on each side, so the outer bars fit even with fitting off, while the library cuts them
        // in half in that case.
        mFitBars = enabled;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() { return mChartTouchListener; }

    public void setOnTouchListener(ChartTouchListener listener) { mChartTouchListener = listener; }

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }

    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    // Selection

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    /** Selects without telling the listener. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** A null or unknown highlight clears the selection; the listener hears of either when asked. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        BarEntry entry = null;
        if (highlight != null && mData != null) entry = mData.getEntryForHighlight(highlight);
        if (entry == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
        }
        if (mChartTouchListener != null) {
            mChartTouchListener.setLastHighlighted(entry == null ? null : highlight);
        }
        if (callListener && mSelectionListener != null) {
            if (entry == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(entry, highlight);
        }
        invalidate();
    }

    /** Sets the selection directly; null or empty clears it. The listener is not told. */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        if (mChartTouchListener != null) {
            mChartTouchListener.setLastHighlighted(mIndicesToHighlight == null ? null : mIndicesToHighlight[0]);
        }
        invalidate();
    }

    /** The bar under a pixel x, within half a bar width, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        prepareChart();
        float xValue = mLeftAxisTransformer.pixelToValue(x, y)[0];
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            BarEntry e = set.getEntryForXValue(xValue, Float.NaN);
            if (e != null && Math.abs(e.getX() - xValue) <= half) {
                return new Highlight(e.getX(), e.getY(), i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null) return super.onTouchEvent(event);
        return mChartTouchListener.onTouch(this, event);
    }

    // Drawing

    private void prepareChart() {
        float left;
        float top;
        float right;
        float bottom;
        if (mCustomViewPortEnabled) {
            left = mCustomOffsets.left;
            top = mCustomOffsets.top;
            right = mCustomOffsets.right;
            bottom = mCustomOffsets.bottom;
        } else {
            float labelSpace = mXAxis.getTextSize() * 2f;
            left = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? mAxisLeft.getTextSize() * 3f : 0f;
            right = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? mAxisRight.getTextSize() * 3f : 0f;
            top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelSpace : mAxisLeft.getTextSize();
            bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace : 0f;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);

        if (mData == null || mData.getEntryCount() == 0) {
            mXMin = 0f;
            mXMax = 1f;
        } else {
            float half = mData.getBarWidth() / 2f;
            mXMin = mData.getXMin() - half;
            mXMax = mData.getXMax() + half;
        }
        prepareAxis(mAxisLeft, mLeftAxisTransformer);
        prepareAxis(mAxisRight, mRightAxisTransformer);
    }

    private float[] axisRange(YAxis axis) {
        float min = 0f;
        float max = 0f;
        // Both axes take the y range of every data set, and zero and each limit line always fall
        // inside it, with no extra space added; the library uses only the sets bound to that axis,
        // adds its top and bottom space, and does not widen the range for limit lines.
        if (mData != null && mData.getEntryCount() > 0) {
            min = Math.min(0f, mData.getYMin());
            max = Math.max(0f, mData.getYMax());
        }
        for (LimitLine line : axis.getLimitLines()) {
            min = Math.min(min, line.getLimit());
            max = Math.max(max, line.getLimit());
        }
        if (axis.isAxisMinCustom()) min = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) max = axis.getAxisMaximum();
        // An empty or reversed range gets one unit above its minimum, whereas the library moves
        // both ends of an empty range out by one unit.
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    private void prepareAxis(YAxis axis, Transformer transformer) {
        float[] range = axisRange(axis);
        transformer.prepareMatrix(mXMin, mXMax - mXMin, range[0], range[1] - range[0], axis.isInverted());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepareChart();
        RectF content = mViewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) return;

        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);

        if (mData != null && mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(content);
            mRenderer.drawData(canvas);
            if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            canvas.restoreToCount(save);
        }

        drawLimitLines(canvas, mAxisLeft, mLeftAxisTransformer);
        drawLimitLines(canvas, mAxisRight, mRightAxisTransformer);
        drawXAxis(canvas);
        if (mDrawBorders) canvas.drawRect(content, mBorderPaint);
    }

    /**
     * The step is the plain range over the label count, raised to a multiple of the granularity
     * when that is on, and the library also rounds it to a round significant digit; for a range of
     * 0 to 7 with five labels this gives 1.4, or 2 with granularity 1.
     */
    private float step(AxisBase axis, float range, int count) {
        float step = range / count;
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            float g = axis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        return step <= 0f ? 1f : step;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float[] range = axisRange(axis);
        float step = step(axis, range[1] - range[0], Y_LABEL_COUNT);
        float first = axis.isGranularityEnabled()
                ? (float) Math.ceil(range[0] / step) * step
                : range[0];

        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float offset = axis.getXOffset() * getResources().getDisplayMetrics().density;

        for (float v = first; v <= range[1] + step / 1000f; v += step) {
            float[] pt = new float[]{mXMin, v};
            transformer.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                Path path = new Path();
                path.moveTo(content.left, pt[1]);
                path.lineTo(content.right, pt[1]);
                canvas.drawPath(path, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? content.left - offset : content.right + offset;
                canvas.drawText(axis.getFormattedLabel(v), x, pt[1] + axis.getTextSize() / 3f, mAxisLabelPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, Transformer transformer) {
        RectF content = mViewPortHandler.getContentRect();
        // Only the line is drawn here; the library also draws the label text of a limit line,
        // which this stub leaves out.
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float[] pt = new float[]{mXMin, line.getLimit()};
            transformer.pointValuesToPixel(pt);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth() * getResources().getDisplayMetrics().density);
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(content.left, pt[1]);
            path.lineTo(content.right, pt[1]);
            canvas.drawPath(path, mLimitLinePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float yOffset = mXAxis.getYOffset() * getResources().getDisplayMetrics().density;
        float y = bottom
                ? content.bottom + mXAxis.getTextSize() + yOffset
                : content.top - yOffset;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mXAxis.getGridColor());
            float lineY = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, lineY, content.right, lineY, mGridPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled() && !mXAxis.isDrawGridLinesEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(mXMin / step) * step;
        // X labels fall on every granularity step, or every 1 without granularity, from the first
        // step at or above the left edge; the library instead spreads its label count over the
        // visible range.
        for (float v = first; v <= mXMax; v += step) {
            float[] pt = new float[]{v + (mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f), 0f};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mXAxis.getGridColor());
                mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(pt[0], content.top, pt[0], content.bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.drawText(mXAxis.getFormattedLabel(v), pt[0], y, mAxisLabelPaint);
            }
        }
    }
}
