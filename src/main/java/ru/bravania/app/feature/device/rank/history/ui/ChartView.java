/*
 * Custom Android view that draws a bar chart of percentage items. It shows a large header with one
 * item's long description and value, a dashed line at the average value, and short labels under
 * the bars. updateChartData supplies the list and the average and allocates one Path and RectF per
 * item, which onDraw reuses on every frame. The header strings and the percentPaint colour are
 * shared state: drawing and tap handling rewrite them before the header is painted. A tap
 * (ACTION_UP) hit-tests the bars, stores selectedIndex and redraws; with no selection, the last
 * bar with a positive value is highlighted. Bar height grows from 0 to full through an
 * ObjectAnimator that drives heightCoef, started by startChartAnimation or postChartAnimation.
 */
package ru.bravania.app.feature.device.rank.history.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

import ru.bravania.app.feature.device.R;

public class ChartView extends View {

    private Paint textPaint;     // текст
    private Paint chartPaint;    // график
    private Paint selectedChartPaint;    // выбранный столбец графика
    /**
     * TextPaint because the StaticLayout in drawEmptyDataText needs one to wrap the no-data
     * message.
     */
    private TextPaint emptyDataPaint;
    private Paint datePaint;     // заголовок
    private Paint percentPaint;  // процент
    private Paint medianPaint;
    /**
     * Stays null until updateChartData, so drawAvgValue draws nothing before the first data set
     * arrives.
     */
    private Path medianPath;
    private List<Item> items = new ArrayList<>();
    private float textSize;

    /**
     * -1 means no tapped bar, in which case drawChart highlights the last non-empty bar instead.
     * Reset to -1 on every updateChartData.
     */
    private int selectedIndex = -1;

    /**
     * Measured once in init from fixed strings. Only their heights are used, to reserve header and
     * label space in drawChart, calcAvgValueY and handleActionUp.
     */
    private Rect titleBounds = new Rect();
    private Rect subtitleBounds = new Rect();
    private Rect textBounds = new Rect();

    /**
     * One RectF and one Path per item, indexed like items. updateChartData keeps their length
     * equal to items.size(), which drawChart relies on when indexing them.
     */
    private RectF[] rectFs;
    private Path[] paths;
    private ObjectAnimator animator;
    /**
     * Average on the same 0..MAX_VALUE scale as item values. It is drawn as the dashed line and
     * also used as the lowest hit-area top in handleActionUp.
     */
    private double avgValue;
    private int emptyChartColor;

    // Отступ заголовка
    private int titlePadding;
    // Отступ подзаголовка
    private int subtitlePadding;
    // Отступ от текста снизу
    private int textPadding;
    // Отступ от текста когда нет данных
    private int emptyDataTextPadding;
    // Отступ заголовков и подзаголовков от левого края
    private int leftHeaderPadding;

    /**
     * Header text painted at the end of onDraw. It is rewritten by getLastNotEmptyIndex, drawChart
     * and handleActionUp.
     */
    private String title;
    private String subtitle;
    private String text;

    /**
     * Property animated by animator. ObjectAnimator reaches it through getHeightCoef and
     * setHeightCoef, so those method names must match it.
     */
    private static final String PROPERTY_NAME = "heightCoef";

    /**
     * Scale from 0 to 1 applied to non-zero bar heights. On Honeycomb and later it starts at 0, so
     * bars show only their base stub until the animation runs; earlier versions fix it at 1.
     */
    private float heightCoef;

    /**
     * Paddings and text sizes in this block are in dp; init converts them to pixels.
     */
    private static final int EMPTY_DATA_TEXT_PADDING = 120;
    /**
     * A sector is never wider than width/7, so fewer than 7 items leave empty space on the right
     * instead of widening the bars.
     */
    private static final int MIN_ITEM_COUNT = 7;
    private static final float TEXT_DELTA = 0.50f;
    /**
     * Each side of a bar's touch zone is widened by sector/6.
     */
    private final static int TOUCH_DELTA = 6;

    private final static int TEXT_PADDING = 20;
    private final static int TITLE_PADDING = 25;
    private final static int SUBTITLE_PADDING = 90;

    private final static int LEFT_HEADER_PADDING = 10;

    private final static float LEFT_DELTA = 0.25f;
    private final static float RIGHT_DELTA = 0.75f;

    /**
     * Dash pattern of the average line: 3dp drawn, then a 1dp gap.
     */
    private final static float INTERVAL_FROM = 3.0f;
    private final static float INTERVAL_TO = 1.0f;
    private final static int STROKE_WIDTH = 3;

    private final static int TITLE_TEXT_SIZE = 18;
    private final static int SUBTITLE_TEXT_SIZE = 55;
    private final static int TEXT_SIZE = 14;

    private static final String PERCENT = "%";
    /**
     * Item values are taken as percents of this maximum when turned into pixel heights.
     */
    private static final float MAX_VALUE = 100;

    private static final int DELAY_MILLIS = 10;
    private static final long CHART_ANIM_DURATION = 400;

    private float interval_from;
    private float interval_to;

    public static final String TAG = ChartView.class.getSimpleName();

    public ChartView(Context context) {
        super(context);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_TEXT_SIZE, getResources().getDisplayMetrics());
        float subtitleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SUBTITLE_TEXT_SIZE, getResources().getDisplayMetrics());

        titlePadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TITLE_PADDING, context.getResources().getDisplayMetrics());
        subtitlePadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SUBTITLE_PADDING, context.getResources().getDisplayMetrics());
        emptyDataTextPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EMPTY_DATA_TEXT_PADDING, context.getResources().getDisplayMetrics());
        leftHeaderPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LEFT_HEADER_PADDING, context.getResources().getDisplayMetrics());

        textPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_PADDING, context.getResources().getDisplayMetrics());

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                TEXT_SIZE, getResources().getDisplayMetrics());

        interval_from = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INTERVAL_FROM, getResources().getDisplayMetrics());
        interval_to = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INTERVAL_TO, getResources().getDisplayMetrics());

        emptyChartColor = context.getResources().getColor(R.color.scoring_empty_chart_color);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
             animator = new ObjectAnimator();
             animator.setPropertyName(PROPERTY_NAME);
             animator.setDuration(CHART_ANIM_DURATION);
             animator.setFloatValues(0, 1f);
             animator.setTarget(this);
             animator.setInterpolator(new FastOutSlowInInterpolator());
         } else {
             heightCoef = 1.0f;
         }

        textPaint = new Paint();
        datePaint = new Paint();
        chartPaint = new Paint();
        emptyDataPaint = new TextPaint();

        selectedChartPaint = new Paint();
        percentPaint = new Paint();
        medianPaint = new Paint();

        // Подписи столбцов
        textPaint.setColor(context.getResources().getColor(R.color.dateColor));
        textPaint.setTextSize(textSize);

        setChartColor(chartPaint);

        chartPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedChartPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Заголовок
        datePaint.setColor(context.getResources().getColor(R.color.dateColor));
        datePaint.setTextSize(titleTextSize);

        // Данные отсутствуют
        emptyDataPaint.setColor(context.getResources().getColor(R.color.dateColor));
        emptyDataPaint.setTextAlign(Paint.Align.LEFT);
        emptyDataPaint.setTextSize(titleTextSize);

        // Процент
        percentPaint.setTextSize(subtitleTextSize);
        // Starts with the empty-chart colour. drawChart, drawEmptyDataText and handleActionUp
        // recolour it to match the highlighted item.
        percentPaint.setColor(emptyChartColor);

        // Отображение average
        medianPaint.setColor(context.getResources().getColor(R.color.medianColor));
        medianPaint.setStrokeWidth(STROKE_WIDTH);
        medianPaint.setStyle(Paint.Style.STROKE);
        float[] intervals = {interval_from, interval_to};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        medianPaint.setPathEffect(dashPathEffect);

        title = "title";
        subtitle = "subtitle";
        text = "text";
        // The bounds are taken before clearTitle empties the strings, so the heights reserved for
        // the header and the labels are non-zero.
        datePaint.getTextBounds(title, 0, title.length(), titleBounds);
        percentPaint.getTextBounds(subtitle, 0, subtitle.length(), subtitleBounds);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        clearTitle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Computed first because, when every value is zero, it also sets title and subtitle to
        // cover the whole range.
        int lastNotEmptyIndex = getLastNotEmptyIndex(items);

        drawChartText(canvas);
        drawChart(canvas, lastNotEmptyIndex);

        if (lastNotEmptyIndex != -1) {
            drawAvgValue(canvas);
        } else {
            drawEmptyDataText(canvas);
        }

        // The header is painted last so it shows the title, subtitle and percentPaint colour set
        // earlier in this same pass.
        canvas.drawText(title, leftHeaderPadding, titlePadding, datePaint);
        canvas.drawText(subtitle, leftHeaderPadding, subtitlePadding, percentPaint);
    }

    /**
     * Draws each short label centred under its bar on the bottom baseline, skipping labels that
     * would collide. Example with sector 100, no padding and 60 px labels: label 0 spans 20..80
     * and label 1 spans 120..180, so both are drawn. With 120 px labels, label 0 spans -10..110
     * and is skipped, because its start is not past lastOccupiedX, which begins at 0.
     */
    private void drawChartText(Canvas canvas) {
        if (items != null && items.size() > 0) {
            float baseline = getHeight() - getPaddingBottom();
            float sectorWidth = calcSectorWidth();

            int lastIndex = items.size() - 1;

            // Start of the last label, computed up front so earlier labels can leave room for it.
            float startLastX = calcDescStartX(lastIndex, sectorWidth);
            float lastOccupiedX = 0;
            for (int index = 0; index < items.size(); ++index) {
                Item item = items.get(index);
                String text = item.getDescShort();

                float textWidth = textPaint.measureText(text);
                float barCX = calcBarCenterX(index, sectorWidth);

                float textStart = barCX - textWidth / 2;
                float textEnd = barCX + textWidth / 2;

                // Подпись перекрывает предыдущую
                if (textStart <= lastOccupiedX) {
                    continue;
                }

                // Место под последней подписью оставляем свободным
                if (textEnd > startLastX && index != lastIndex) {
                    continue;
                }

                canvas.drawText(text, textStart, baseline, textPaint);
                lastOccupiedX = textEnd;
            }
        }
    }

    private float calcDescStartX(int index, float sectorWidth) {
        Item item = items.get(index);
        String text = item.getDescShort();

        float textWidth = textPaint.measureText(text);
        float barCX = calcBarCenterX(index, sectorWidth);

        return barCX - textWidth / 2;
    }

    /**
     * Centre of this index's sector. Bars span the middle half of the sector and labels are
     * centred on this point.
     */
    private float calcBarCenterX(int index, float sectorWidth) {
        return getPaddingLeft() + index * sectorWidth + sectorWidth / 2;
    }

    /**
     * Splits the height into three parts: the header (title and subtitle heights plus
     * subtitlePadding), the bar area, and the label strip (label height, textPadding and bottom
     * padding). Bars stand on zeroBottom, the top of the label strip. Each bar is a rounded rect
     * half a sector wide, with a corner radius of a quarter sector.
     */
    private void drawChart(Canvas canvas, int lastNotEmptyIndex) {
        if (items != null) {

            int viewHeight = getHeight();
            int headerHeight = titleBounds.height() + subtitleBounds.height() + subtitlePadding;
            int textContainerHeight = textBounds.height() + textPadding + getPaddingBottom();
            int maxContainerHeight = (viewHeight - headerHeight - textContainerHeight);

            float zeroBottom = viewHeight - textContainerHeight;

            float sector = calcSectorWidth();
            float circleSize = sector / 2;
            float circleRadius = circleSize / 2;

            // Bar edges start at left padding plus 1/4 and 3/4 of a sector and advance by one
            // sector per item.
            float left = getPaddingLeft() + sector * LEFT_DELTA;
            float right = getPaddingLeft() + sector * RIGHT_DELTA;

            for (int i = 0; i < items.size(); ++i) {
                Item item = items.get(i);

                float top;
                // Every bar has a base stub of circleSize (half a sector), and zero values get
                // only the stub, unscaled by heightCoef. Example: value 50, maxContainerHeight 400
                // and heightCoef 1 put the top 200 px above the stub.
                if (item.getValue() == 0) {
                    top = zeroBottom - circleSize;
                } else {
                    top = zeroBottom - circleSize - (heightCoef * (item.getValue() * maxContainerHeight / MAX_VALUE));
                }

                // A tapped bar uses selectedChartPaint, whose colour handleActionUp has already
                // set.
                if (i == selectedIndex) {
                    rectFs[i].set(left, top, right, zeroBottom);
                    paths[i].reset();
                    paths[i].addRoundRect(rectFs[i], circleRadius, circleRadius, Path.Direction.CW);
                    canvas.drawPath(paths[i], selectedChartPaint);
                }
                else if (i == lastNotEmptyIndex && selectedIndex == -1) {

                    percentPaint.setColor(item.getColor());
                    selectedChartPaint.setColor(item.getColor());

                    rectFs[i].set(left, top, right, zeroBottom);
                    paths[i].reset();
                    paths[i].addRoundRect(rectFs[i], circleRadius, circleRadius, Path.Direction.CW);

                    title = item.getDescLong();
                    subtitle = item.getValue() + PERCENT;

                    canvas.drawPath(paths[i], selectedChartPaint);
                } else {
                    rectFs[i].set(left, top, right, zeroBottom);
                    paths[i].reset();
                    paths[i].addRoundRect(rectFs[i], circleRadius, circleRadius, Path.Direction.CW);
                    canvas.drawPath(paths[i], chartPaint);
                }

                left += sector;
                right += sector;
            }
        }
    }

    /**
     * Dashed line across the full view width at the height of the average.
     */
    private void drawAvgValue(Canvas canvas) {
        if (medianPath != null) {
            medianPath.reset();
            float y = calcAvgValueY();
            medianPath.moveTo(0, y);
            medianPath.lineTo(getWidth(), y);
            canvas.drawPath(medianPath, medianPaint);
        }
    }

    /**
     * Same geometry as a bar top in drawChart with heightCoef 1, so the line meets the top of a
     * fully grown bar whose value equals the average. Example with height 800, header 150, label
     * strip 50, sector 100 and an average of 40: 800 - 50 - 50 - (int)(600 * 40 / 100) = 460.
     */
    private float calcAvgValueY() {
        int sector = calcSectorWidth();
        float circleSize = sector / 2.0f;

        int viewHeight = getHeight();
        int headerHeight = titleBounds.height() + subtitleBounds.height() + subtitlePadding;
        int textContainerHeight = textBounds.height() + textPadding + getPaddingBottom();

        return viewHeight - textContainerHeight - circleSize -
                ((int) ((viewHeight - headerHeight - textContainerHeight) * avgValue / MAX_VALUE));
    }

    /**
     * Scans from the end for the last item with a value above zero. If none is found, it sets the
     * title to the first and last long descriptions joined with " - ", sets the subtitle to the
     * first value, and returns -1. An empty list skips the loop and returns 0.
     */
    private int getLastNotEmptyIndex(List<Item> items) {
        int lastNotEmptyIndex = 0;

        int lastIndex = items.size() - 1;
        for (int i = lastIndex; i >= 0; --i) {
            Item item = items.get(i);
            if (item.getValue() > 0) {
                lastNotEmptyIndex = i;
                break;
            }

            if (i == 0) {
                Item firstItem = items.get(i);
                title = firstItem.getDescLong() + " - " + items.get(lastIndex).getDescLong();
                subtitle = firstItem.getValue() + PERCENT;
                lastNotEmptyIndex = -1;
            }
        }

        return lastNotEmptyIndex;
    }

    /**
     * Wraps the no-data string to the view width minus textPadding. The save/restore pair keeps
     * the translate from shifting what onDraw paints afterwards. It also resets percentPaint so
     * the subtitle drawn next uses the empty colour.
     */
    private void drawEmptyDataText(Canvas canvas) {
        String emptyDataText = getContext().getResources().getString(R.string.scoring_empty_data_text);
        StaticLayout staticLayout = new StaticLayout(emptyDataText, emptyDataPaint, getWidth() - textPadding,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        canvas.save();
        percentPaint.setColor(emptyChartColor);
        canvas.translate(textPadding, emptyDataTextPadding);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Hit-tests the tap against each bar's zone: horizontally, the bar's half sector widened by
     * sector/6 on each side; vertically, from zeroBottom up to a computed top. Neighbouring zones
     * do not overlap: a zone ends about 0.92 sector past its sector's start and the next begins at
     * about 1.08. So at most one bar matches, and a miss keeps the current selection but still
     * redraws.
     */
    private void handleActionUp(MotionEvent event) {
        if (items != null) {

            int height = getHeight() - titleBounds.height() - subtitleBounds.height() - subtitlePadding;

            float zeroBottom = getHeight() - textBounds.height() - textPadding - getPaddingBottom();
            float sector = calcSectorWidth();

            float tapDeltaPx = sector / TOUCH_DELTA;

            float left = getPaddingLeft() + sector * LEFT_DELTA;
            float right = getPaddingLeft() + sector * RIGHT_DELTA;

            for (Item item : items) {

                float top;
                // Bars below the average get a touch area reaching up to the average line, which
                // makes short and zero bars easier to hit. Other bars use a top computed from the
                // full sector and the height below the header, without heightCoef, which lies at
                // or above the drawn top.
                if (item.getValue() < avgValue) {
                    top = calcAvgValueY();
                } else {
                    top = zeroBottom - sector - ((item.getValue() * height / MAX_VALUE));
                }

                if (event.getX() > left - tapDeltaPx && event.getX() < right + tapDeltaPx
                        && event.getY() < zeroBottom && event.getY() > top) {

                    selectedIndex = items.indexOf(item);
                    // Zero bars are highlighted in the empty-chart colour rather than their own.
                    if (item.getValue() == 0) {
                        percentPaint.setColor(emptyChartColor);
                        selectedChartPaint.setColor(emptyChartColor);
                    } else {
                        percentPaint.setColor(item.getColor());
                        selectedChartPaint.setColor(item.getColor());
                    }

                    title = item.getDescLong();
                    subtitle = item.getValue() + PERCENT;
                }

                left += sector;
                right += sector;
            }

            invalidate();
        }
    }

    /**
     * Integer division. Example with width 700: 3 items give 100 px sectors (bars fill the left
     * 300 px), and 14 items give 50 px sectors.
     */
    private int calcSectorWidth() {
        int width;
        if (items.size() < MIN_ITEM_COUNT) {
            width = getWidth() / MIN_ITEM_COUNT;
        } else {
            width = getWidth() / items.size();
        }
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch(action) {
            // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP; other
            // actions are left to the parent.
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_UP:
                handleActionUp(event);
                return true;
        }

        return false;
    }

    /**
     * Keeps the list by reference, rebuilds one Path and RectF per item, clears the tap selection
     * and enables the average line. The running grow animation is cancelled, so heightCoef keeps
     * its current value until startChartAnimation runs again.
     */
    public void updateChartData(List<Item> items, double avgValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator.cancel();
        }

        this.items = items;
        paths = new Path[items.size()];
        rectFs = new RectF[items.size()];
        for (int i = 0; i < items.size(); ++i) {
            rectFs[i] = new RectF();
            paths[i] = new Path();
        }
        selectedIndex = -1;
        medianPath = new Path();
        this.avgValue = avgValue;

        findLongestDesc(items);

        invalidate();
    }

    /**
     * Returns the first short description of greatest length. It returns an empty string for a
     * null or empty list, or when every short description is empty.
     */
    private String findLongestDesc(List<Item> items) {

        String text = "";

        if (items != null) {
            float max = 0;
            for (Item item : items) {
                float len = item.getDescShort().length();
                if (len > max) {
                    max = len;
                    text = item.getDescShort();
                }
            }
        }

        return text;
    }

    /**
     * Mutable bar entry: a value on the 0..MAX_VALUE scale, a colour used when highlighted, short
     * text for the label and long text for the header.
     */
    public static class Item {
        public Item(int value, int color, String descShort, String descLong) {
            this.value = value;
            this.color = color;
            this.descShort = descShort;
            this.descLong = descLong;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getDescShort() {
            return descShort;
        }

        public void setDescShort(String descShort) {
            this.descShort = descShort;
        }

        public String getDescLong() {
            return descLong;
        }

        public void setDescLong(String descLong) {
            this.descLong = descLong;
        }

        private int value;
        private int color;
        private String descShort;
        private String descLong;
    }

    /**
     * Applies the theme attribute chartColor to the paint. If the theme does not define it, the
     * paint's colour is left as it was.
     */
    public void setChartColor(Paint chartPaint) {
        TypedValue typedValue = new TypedValue();
        boolean result = getContext().getTheme().resolveAttribute(R.attr.chartColor, typedValue, true);
        if (result) {
            chartPaint.setColor(typedValue.data);
        }
    }

    /**
     * Empties the header; later drawing may fill it again.
     */
    public void clearTitle() {
        title = "";
        subtitle = "";
    }

    public float getHeightCoef() {
        return heightCoef;
    }

    /**
     * Called by animator on every frame; invalidate redraws the bars at the new scale.
     */
    public void setHeightCoef(float heightCoef) {
        this.heightCoef = heightCoef;
        invalidate();
    }

    public void startChartAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animator.start();
        }
    }

    /**
     * Starts the animation 10 ms later through the view's message queue.
     */
    public void postChartAnimation() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startChartAnimation();
            }
        }, DELAY_MILLIS);
    }
}
