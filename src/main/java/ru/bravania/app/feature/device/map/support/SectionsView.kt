/*
 * Draws a horizontal bar split into sectionsCount equal colored sections, with "A" and "B" end
 * points and round markers between sections, and handles pan, fling, pinch, tap and double-tap on
 * it. sectionsRect holds the whole bar in view coordinates: drags and pinches change it directly,
 * while taps and finished gestures start OverScroller or Zoomer animations that computeScroll
 * applies frame by frame. After each gesture the bar is snapped so that a section center or
 * section edge sits on the middle of contentRect. When nothing moves and no finger is down, the
 * range of fully visible section indexes goes to the Listener.
 */
package ru.bravania.app.feature.device.map.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.spToPx

private const val BASE_BG_COLOR = 0xffe7e7e7
/**
 * Margin kept on each side of contentRect, where "A" and "B" sit when the bar is fully zoomed out;
 * at density 2 it is 100 px.
 */
private const val PADDING_IN_DP = 50
private const val DEFAULT_SIZE_IN_DP = 40
/**
 * Pixel tolerance for canZoomIn and canZoomOut, so widths within 3 px of their target count as
 * already reached.
 */
private const val ACCURACY = 3
private const val SNAPPING_ACCURACY = 1.0f
private const val START_TEXT = "A"
private const val END_TEXT = "B"
private const val TAG = "SectionsView"

class SectionsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    // Sections rectangle, moved by scrolling and resized by scaling
    private val sectionsRect by lazy { RectF() }

    // View rectangle without paddings
    private val screenRect by lazy { Rect() }

    // Area the sections are aligned to
    private val contentRect by lazy { Rect() }

    // GestureDetector
    private val gestureDetector by lazy { GestureDetector(context, GestureListener()) }

    // Scale Gesture Detector
    private val scaleGestureDetector by lazy { ScaleGestureDetector(context, ScaleListener()) }

    // Scroller component
    private val scroller by lazy { OverScroller(context) }

    // Zoomer component
    private val zoomer by lazy { Zoomer(context) }

    /**
     * Null until setListener is called. While it is null, no ranges are reported and startIndex,
     * endIndex and singleTapConfirmed stay unchanged.
     */
    private var listener: Listener? = null

    // Preset sections count
    private var sectionsCount = 10

    // Reusable section instance for serve performance
    private val section by lazy { Section() }

    // Background sticks color
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(context, 18f)
            color = ContextCompat.getColor(context, R.color.trackBorderPointsColor)
        }
    }

    // Section lines paint
    private val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(context, 16f)
        }
    }

    // Background points color
    private val pointBgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.trackBorderPointsColor)
        }
    }

    // Regular points color
    private val basePointPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xFFE7E7E7.toInt()
        }
    }

    // Start/End points color
    private val edgePointPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.trackBgPointsColor)
        }
    }

    // Start/End points text paint
    private val textPaint: Paint by lazy {
        // onDraw reads startTextBounds before this paint is first created, so the first frame
        // places the letters using empty bounds. Measuring here and calling invalidate brings a
        // second frame with correct placement.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = context.spToPx(20f)
            color = ContextCompat.getColor(context, R.color.trackPointsColor)
            getTextBounds("A", 0, 1, startTextBounds)
            getTextBounds("B", 0, 1, endTextBounds)
            invalidate()
        }
    }

    // Rect for measuring text
    private val startTextBounds = Rect()
    private val endTextBounds = Rect()

    // Lines color set
    private var colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA)

    // Flags
    private var scrolling = false
    /**
     * scaling is true during a pinch, and autoScaling while a zoom animation runs or is about to
     * start. touching lasts from onDown until the finger lifts, and singleTapConfirmed lasts until
     * the next notification.
     */
    private var scaling = false
    private var autoScaling = false
    private var touching = false
    private var singleTapConfirmed = false

    // Scale factor
    private var prevZoom = 1f

    // Previous scroller position
    private var prevCurrX = 0

    /**
     * Background circles are 1 dp larger than the fill circles drawn over them, leaving a thin
     * ring; correction shifts "B" 1 dp left.
     */
    private val baseRadius by lazy { dpToPx(context, 13f) }
    private val edgeRadius by lazy { dpToPx(context, 17f) }
    private val baseBgRadius by lazy { dpToPx(context, 14f) }
    private val edgeBgRadius by lazy { dpToPx(context, 18f) }
    private val correction by lazy { dpToPx(context, 1f) }

    // Selected indexes
    private var startIndex = -1
    /**
     * Starting at -1 makes the first reported range always differ from the stored one.
     */
    private var endIndex = -1

    init {
        init()
    }

    private fun init() {
        // Init default colors set
        setColors(ThemeUtil.getTrackColors(context))
    }

    /**
     * Recomputes all three rectangles, so any pan or zoom is dropped. For example, width 400 px
     * with no padding at density 2 gives screenRect 0..400, contentRect 100..300, and a 200 px bar
     * with "A" at x 100 and "B" at x 300.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Set horizontal padding for center first section
        val sectionsMargin = dpToPx(context, PADDING_IN_DP.toFloat()).toInt()

        // View rectangle
        screenRect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)

        // Content rectangle
        contentRect.set(screenRect)
        contentRect.apply {
            left += sectionsMargin
            right -= sectionsMargin
        }

        // Sections rectangle
        sectionsRect.set(contentRect)
    }

    /**
     * Asks for a height of 40 dp plus padding, and for a width of the same 40 dp plus padding;
     * resolveSize lets an exact or at-most parent spec override both.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = dpToPx(context, DEFAULT_SIZE_IN_DP.toFloat()).toInt()
        val measuredWidth = resolveSize(paddingLeft + desiredHeight + paddingRight, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(max(suggestedMinimumWidth, measuredWidth), max(suggestedMinimumHeight, measuredHeight))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val save = canvas.save()
        // Clipping to screenRect cuts off the parts of a zoomed bar that reach into the padding.
        canvas.clipRect(screenRect)

        // The 18 dp background stroke under the 16 dp section strokes leaves a 1 dp border above
        // and below the colored line.
        canvas.drawLine(sectionsRect.left, sectionsRect.centerY(), sectionsRect.right, sectionsRect.centerY(), bgPaint)

        // With a 200 px bar and 10 sections, each section is 20 px wide, so section 3 spans left +
        // 60 to left + 80.
        val sectionWidth = sectionsRect.width() / sectionsCount

        var startX = sectionsRect.left
        var endX = startX + sectionWidth

        repeat(sectionsCount) {
            linePaint.color = getNextColor(it)
            canvas.drawLine(startX, sectionsRect.centerY(), endX, sectionsRect.centerY(), linePaint)
            startX = endX
            endX = startX + sectionWidth
        }

        // Interior markers sit on the sectionsCount - 1 boundaries between sections, skipping the
        // two ends, which get the larger A and B points.
        startX = sectionsRect.left + sectionWidth

        // Draw marker points between
        repeat(sectionsCount - 1) {
            canvas.drawCircle(startX, sectionsRect.centerY(), baseBgRadius, pointBgPaint)
            canvas.drawCircle(startX, sectionsRect.centerY(), baseRadius, basePointPaint)
            startX += sectionWidth
        }

        // Start
        canvas.drawCircle(sectionsRect.left, sectionsRect.centerY(), edgeBgRadius, pointBgPaint)
        canvas.drawCircle(sectionsRect.left, sectionsRect.centerY(), edgeRadius, edgePointPaint)

        // End
        canvas.drawCircle(sectionsRect.right, sectionsRect.centerY(), edgeBgRadius, pointBgPaint)
        canvas.drawCircle(sectionsRect.right, sectionsRect.centerY(), edgeRadius, edgePointPaint)

        // Draw start/end symbols
        canvas.drawText("A", sectionsRect.left - startTextBounds.width() / 2f, sectionsRect.centerY() + startTextBounds.height() / 2f, textPaint)
        canvas.drawText("B", sectionsRect.right - endTextBounds.width() / 2f - correction, sectionsRect.centerY() + endTextBounds.height() / 2f, textPaint)

        canvas.restoreToCount(save)
    }

    /**
     * Colors repeat once sections outnumber them: with 27 colors, section 28 uses colors[1]. The
     * colors array must not be empty.
     */
    private fun getNextColor(index: Int): Int = colors[(index % colors.size)]

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector is called first and its result stored, so it sees every event even
        // when the gesture detector reports the event as handled.
        val scaled = scaleGestureDetector.onTouchEvent(event)
        val handled = gestureDetector.onTouchEvent(event) || scaled

        when (event.actionMasked) {
            // Asking the parent not to intercept on down and move keeps horizontal drags inside
            // this view; the request is lifted on up or cancel.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)

            MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // After a drag without a fling, the bar is snapped to the nearest section
                // alignment; a redraw is posted only if snapping started a scroll.
                if (scrolling) {
                    if (snapToContentRect()) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                    scrolling = false
                }

                // After a pinch, the zoom is rounded to a whole number of visible sections by an
                // animation that computeScroll advances.
                if (scaling) {
                    scaling = false
                    autoScaling = true
                    scaleToContentRect()
                }

                touching = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return handled || super.onTouchEvent(event)
    }

    /**
     * Called on each redraw. It applies one step of the scroll animation and one of the zoom
     * animation, keeps the bar covering contentRect, and then either posts another frame or, when
     * idle and untouched, reports the visible range.
     */
    override fun computeScroll() {
        super.computeScroll()

        var updated = scroller.computeScrollOffset()

        // Computing scroller animation
        if (updated) {
            val currX: Int = scroller.currX
            // Scrolls always start at x 0, so currX is the total offset and its difference from
            // prevCurrX is this frame's shift: going from currX 30 to 45 moves the bar 15 px
            // right.
            val diff = currX - prevCurrX
            sectionsRect.apply {
                left += diff
                right += diff
            }
            prevCurrX = currX
        } else {
            // A non-zero prevCurrX means a scroll has just finished, which triggers one snap;
            // resetting it to 0 matches the next scroll's start.
            if (prevCurrX != 0) {
                updated = snapToContentRect()
            }
            prevCurrX = 0
        }

        // Computing zoomer animation
        if (zoomer.computeZoom()) {
            autoScaling = true

            // 1 + currentZoom is the target scale relative to the width before the animation, so
            // dividing by prevZoom gives this frame's step. Width 200, prevZoom 1.2 and
            // currentZoom 1.5 give 250.
            val currentZoom: Float = 1f + zoomer.currentZoom
            var finalRectWidth = sectionsRect.width() * currentZoom / prevZoom
            val sectionWidth = finalRectWidth / sectionsCount

            // Limit the frame width when a section gets wider than content rect
            if (sectionWidth > contentRect.width()) {
                finalRectWidth = (contentRect.width() * sectionsCount).toFloat()
            }

            // Scaled frame width must be at least of content rect width
            if (finalRectWidth < contentRect.width()) {
                finalRectWidth = contentRect.width().toFloat()
            }

            var current: Float

            // Grows or shrinks the bar evenly on both sides before shifting it onto the target
            // section.
            val diff = (finalRectWidth - sectionsRect.width()) / 2f
            sectionsRect.left -= diff
            sectionsRect.right = sectionsRect.left + finalRectWidth

            // Looking for the current section
            getSection(section.index, section)

            // section.index was chosen by the gesture or tap that started the zoom, and its new
            // bounds decide the shift. With 5 sections in view (odd), its center goes to the
            // middle of contentRect; with 4 (even), its nearer edge does, matching
            // snapToContentRect.
            val sectionsInView = (contentRect.width() / sectionWidth).roundToInt()
            current = if (sectionsInView % 2 != 0) {
                contentRect.centerX().toFloat() - section.centerX()
            } else {
                if (section.centerX() > contentRect.centerX()) {
                    contentRect.centerX().toFloat() - section.left
                } else {
                    contentRect.centerX().toFloat() - section.right
                }
            }

            // Calculate and center current scaled width
            sectionsRect.left += current

            // Redefine right
            sectionsRect.right = sectionsRect.left + finalRectWidth

            // Save previous one
            prevZoom = currentZoom
            updated = true
        } else {
            // If was zooming then snap to content rect
            if (prevZoom != 1f) {
                // A prevZoom other than 1 means a zoom has just ended, so the bar is snapped once
                // and prevZoom is reset for the next animation.
                updated = snapToContentRect()
            }
            prevZoom = 1f
            autoScaling = false
        }

        // Runs after both animations so that neither can leave a gap between the bar ends and
        // contentRect.
        constrainSectionsRect()

        if (updated) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // computeScroll runs on every draw, so the same range may be reported repeatedly;
            // notifyListener(start, end) drops repeats unless a tap was confirmed.
            if (!touching) {
                notifyListener()
            }
        }
    }

    /**
     * Notifying listener about selected indexes
     */
    private fun notifyListener() {
        // Uses the padded view edges rather than contentRect, and counts only sections lying fully
        // inside them.
        val left = screenRect.left.toFloat()
        val right = screenRect.right.toFloat()

        val maxSections = sectionsCount - 1

        // Start and end to include whole sections
        if (sectionsRect.left >= left && sectionsRect.right <= right) {
            notifyListener(0, maxSections)
            return
        }

        // Start is visible, end is hidden
        if (sectionsRect.left >= left && sectionsRect.right > right) {
            // The section under the right edge is partly hidden, so the range ends one before it.
            // A bar at 100..500 with 10 sections and a right edge at 400 gives index 7 and the
            // range 0..6.
            getSection(right, section)
            notifyListener(0, section.index - 1)
            return
        }

        // Start hidden, end visible
        if (sectionsRect.left < left && sectionsRect.right <= right) {
            getSection(left, section)
            notifyListener(section.index + 1, maxSections)
            return
        }

        // Both sides are hidden
        getSection(left, section)
        val start = section.index + 1
        getSection(right, section)
        val end = section.index - 1
        notifyListener(start, end)
    }

    /**
     * Keeps the bar's width and slides it so its left end is not right of contentRect.left and its
     * right end is not left of contentRect.right.
     */
    private fun constrainSectionsRect() {
        if (sectionsRect.left > contentRect.left) {
            val diff = sectionsRect.width()
            sectionsRect.apply {
                left = contentRect.left.toFloat()
                right = left + diff
            }
        }
        if (sectionsRect.right < contentRect.right) {
            val diff = sectionsRect.width()
            sectionsRect.apply {
                right = contentRect.right.toFloat()
                left = right - diff
            }
        }
    }

    /**
     * Starts a scroll that aligns the section under the middle of contentRect, using the same rule
     * as computeScroll after a zoom, and returns whether a scroll was started. A content middle of
     * 200 and a section at 170..190, with an odd count in view, give finalLeft 20.
     */
    private fun snapToContentRect(): Boolean {
        val sectionWidth = sectionsRect.width() / sectionsCount
        val sectionsInView = (contentRect.width() / sectionWidth).roundToInt()

        // Looking for the nearest section
        getSection(contentRect.centerX().toFloat(), section)
        val current: Float
        val finalLeft: Float
        if (sectionsInView % 2 != 0) {
            // Odd sections count in view, so center the section itself
            current = contentRect.centerX().toFloat()
            finalLeft = current - section.centerX()
        } else {
            // Looking for the nearest edge of the section and center it
            if (section.centerX() > contentRect.centerX()) {
                current = contentRect.centerX().toFloat()
                finalLeft = current - section.left
            } else {
                current = contentRect.centerX().toFloat()
                finalLeft = current - section.right
            }
        }

        // If diff too small then no need to scroll
        if (abs(finalLeft) < 1) {
            return false
        }

        // As soon as scroller bounds are constrained
        // we need to check that we don't scroll beyond them
        if (finalLeft > 0 && sectionsRect.left == contentRect.left.toFloat()) {
            return false
        }

        if (finalLeft < 0 && sectionsRect.right == contentRect.right.toFloat()) {
            return false
        }
        scroller.apply {
            forceFinished(true)
            startScroll(0, 0, finalLeft.toInt(), 0)
        }
        return true
    }

    /**
     * Rounds the number of visible sections and zooms so exactly that many fill contentRect.
     * Content 200 with 45 px sections gives 4.44, rounded to 4, a 180 px target, and finalZoom
     * 200/180 - 1 ≈ 0.11.
     */
    private fun scaleToContentRect() {
        val sectionWidth = sectionsRect.width() / sectionsCount
        val sectionsInView = (contentRect.width() / sectionWidth).roundToInt()
        val finalRectWidth = sectionWidth * sectionsInView
        val finalZoom = contentRect.width() / finalRectWidth - 1f
        zoomer.apply {
            forceFinished(true)
            startZoom(finalZoom)
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * True while the bar is more than 3 px wider than contentRect, so there is still zoom-out left
     * to fit the whole bar.
     */
    private fun canZoomOut(): Boolean = abs(sectionsRect.width() - contentRect.width()) > ACCURACY

    /**
     * True while a section is more than 3 px narrower than contentRect, so zooming in can still
     * enlarge it.
     */
    private fun canZoomIn(): Boolean = abs(sectionsRect.width() / sectionsCount - contentRect.width()) > ACCURACY

    /**
     * Fills result with a section's bounds in view coordinates; the index is not range-checked
     * here.
     */
    private fun getSection(index: Int, result: Section) {
        // Width of the section
        val sectionWidth = sectionsRect.width() / sectionsCount

        // Initialize section instance
        result.index = index
        result.left = sectionsRect.left + index * sectionWidth
        result.right = result.left + sectionWidth
    }

    /**
     * Maps an x coordinate to the section under it, clamped to 0..sectionsCount-1. A bar at
     * 100..300 with 10 sections maps x 155 to 55/200 × 10 = 2.75, which is index 2, spanning
     * 140..160.
     */
    private fun getSection(current: Float, result: Section) {
        // Max available index
        val maxIndex = sectionsCount - 1

        // We need to calculate section index. Current may reside on edges
        val index = when {
            current <= sectionsRect.left -> 0
            current >= sectionsRect.right -> maxIndex
            else -> {
                val inPixels = current - sectionsRect.left
                val part = inPixels / sectionsRect.width()
                (part * sectionsCount).toInt()
            }
        }

        // Constrain to upper limit
        val sectionIndex = min(index, maxIndex)

        // Constrain to lower limit
        getSection(max(sectionIndex, 0), result)
    }

    /**
     * Selects a section by index for an outside caller and zooms or scrolls to it exactly as a tap
     * would; the index is used without clamping.
     */
    fun onTrackTap(index: Int) {
        getSection(index, section)
        handleZoomOrScrollAction()
    }

    /**
     * Zooms in until one section fills contentRect if that is still possible; otherwise it scrolls
     * the chosen section's center to the middle of contentRect. Content 200 with 20 px sections
     * gives finalZoom 9, a tenfold scale, after which computeScroll centers section.index.
     * singleTapConfirmed makes the next notification fire even if the range is unchanged.
     */
    private fun handleZoomOrScrollAction() {
        singleTapConfirmed = true
        if (canZoomIn()) {
            val maxWidth = contentRect.width()
            val sectionWidth = sectionsRect.width() / sectionsCount
            val finalZoom = maxWidth / sectionWidth - 1f
            zoomer.apply {
                forceFinished(true)
                startZoom(finalZoom)
            }
        } else {
            val finalLeft = (contentRect.centerX() - section.centerX()).toInt()
            scroller.apply {
                forceFinished(true)
                startScroll(0, 0, finalLeft, 0)
            }
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Reports a range when it differs from the last one, or again after a confirmed tap, and
     * stores it; singleTapConfirmed is cleared on every call that reaches a listener.
     */
    private fun notifyListener(startIndex: Int, endIndex: Int) {
        listener?.apply {
            if (this@SectionsView.startIndex == startIndex && this@SectionsView.endIndex == endIndex) {
                if (singleTapConfirmed) {
                    onSectionSelected(startIndex, endIndex)
                }
            } else {
                onSectionSelected(startIndex, endIndex)
                this@SectionsView.startIndex = startIndex
                this@SectionsView.endIndex = endIndex
            }

            singleTapConfirmed = false
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Resets the bar to contentRect, so any zoom or pan is lost. The count must be positive
     * because widths are divided by it.
     */
    fun setSectionsCount(sectionsCount: Int) {
        this.sectionsCount = sectionsCount
        sectionsRect.set(contentRect)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Rereads the palette from theme attributes on every call.
     */
    fun setDarkThemeActive(darkTheme: Boolean) {
        setColors(ThemeUtil.getTrackColors(context, darkTheme))
    }

    private fun setColors(colors: IntArray) {
        this.colors = colors
        ViewCompat.postInvalidateOnAnimation(this)
    }

    interface Listener {
        fun onSectionSelected(startIndex: Int, endIndex: Int)
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * While scaling is set, onScroll and onFling ignore input until the pinch ends and
         * onTouchEvent starts the rounding zoom.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return super.onScaleBegin(detector)
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val currentScale = detector.scaleFactor
            var diff: Float
            val newWidth = sectionsRect.width() * currentScale
            diff = newWidth - sectionsRect.width()
            val focus = scaleGestureDetector.focusX
            // The growth is split by where the focus lies in the bar, so the point under the
            // fingers stays put. A bar at 100..300 with factor 1.1 and focus 200 gives 20 × 0.5 =
            // 10, making the bar 90..310.
            diff *= (focus - sectionsRect.left) / sectionsRect.width()
            sectionsRect.left -= diff
            sectionsRect.right = sectionsRect.left + newWidth
            // When a section would grow wider than contentRect, the focus shift is undone and the
            // bar is fixed at sectionsCount content widths from its previous left.
            if (newWidth / sectionsCount > contentRect.width()) {
                // A section can't be wider than content rect
                val newScaledWidth = (contentRect.width() * sectionsCount).toFloat()

                // Revert the focus shift
                sectionsRect.left += diff

                // Limit to the widest allowed rect
                sectionsRect.right = sectionsRect.left + newScaledWidth
            }
            // A bar narrower than contentRect is reset to exactly contentRect, the fully
            // zoomed-out state.
            if (sectionsRect.width() < contentRect.width()) {
                sectionsRect.left = contentRect.left.toFloat()
                sectionsRect.right = contentRect.right.toFloat()
            }

            // Remembers the section at the middle of contentRect, so the rounding zoom after
            // release keeps it centered.
            getSection(contentRect.centerX().toFloat(), section)
            ViewCompat.postInvalidateOnAnimation(this@SectionsView)
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Stops a running fling so the finger catches the bar; returning true lets the detector go
         * on to recognize scrolls and taps.
         */
        override fun onDown(e: MotionEvent): Boolean {
            touching = true
            scroller.forceFinished(true)
            ViewCompat.postInvalidateOnAnimation(this@SectionsView)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Taps in the padding are ignored. A tap inside picks the section under the finger,
            // clamped to the first or last section at the ends.
            if (screenRect.contains(e.x.toInt(), e.y.toInt())) {
                getSection(e.x, section)
                handleZoomOrScrollAction()
            }
            return true
        }

        /**
         * Zooms out so the whole bar fits contentRect: width 800 and content 200 give finalZoom
         * -0.75, a scale of 0.25.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (canZoomOut()) {
                val maxWidth = contentRect.width()
                val finalZoom = maxWidth / sectionsRect.width() - 1f
                zoomer.apply {
                    forceFinished(true)
                    startZoom(finalZoom)
                }
            }
            return true
        }

        /**
         * distanceX is the previous x minus the current one, so subtracting it moves the bar with
         * the finger. Drags are ignored while a pinch or zoom animation is active.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaling || autoScaling) {
                scrolling = false
                return false
            }
            scrolling = true
            sectionsRect.left -= distanceX
            sectionsRect.right -= distanceX

            constrainSectionsRect()

            ViewCompat.postInvalidateOnAnimation(this@SectionsView)
            return true
        }

        /**
         * The fling starts at 0 so that computeScroll can turn currX into per-frame offsets. Only
         * x moves, since both y limits are 0, and constrainSectionsRect still holds the bar in
         * place each frame.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scrolling = false
            if (scaling || autoScaling) {
                return false
            }
            scroller.apply {
                forceFinished(true)
                val startX = 0
                val startY = 0
                val minX = min((contentRect.right - sectionsRect.width()).toInt(), screenRect.left)
                val maxX = max((contentRect.left + sectionsRect.width()).toInt(), screenRect.right)
                val minY = 0
                val maxY = 0
                fling(startX, startY, velocityX.toInt(), velocityY.toInt(), minX, maxX, minY, maxY)
            }
            ViewCompat.postInvalidateOnAnimation(this@SectionsView)
            return true
        }
    }

    /**
     * One mutable instance is reused by every getSection call instead of allocating per frame, so
     * its values hold only until the next call.
     */
    private class Section {
        var index = 0
        var left = 0f
        var right = 0f

        fun centerX(): Float = (left + right) * 0.5f
    }
}
