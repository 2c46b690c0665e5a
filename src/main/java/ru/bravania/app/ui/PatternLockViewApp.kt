/*
 * Renders a 3x3 pattern-unlock grid and turns touch gestures into an ordered list of cells,
 * reported to an OnPatternListener. ACTION_DOWN resets and may start a pattern, ACTION_MOVE adds
 * hit cells (plus any cell jumped over), and ACTION_UP reports the result; CANCEL clears it. When
 * touch exploration is on, hover events are fed through the same path. mPattern (the order) and
 * mPatternDrawLookup (membership) are changed together by addCellToPattern and resetPattern.
 * onDraw reads both, along with mPatternInProgress and mDisplayMode, to draw the dots, a radius
 * pulse on newly added cells and the connecting path. Cells are shared cached instances, so their
 * animation fields survive from one pattern to the next.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ru.bravania.app.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getVibrator

class PatternLockViewApp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Every callback has an empty default body, so implementers override only what they need.
     * onPatternCellAdded and onPatternDetected receive the live mPattern list, which the next
     * resetPattern clears, so a receiver that keeps it must copy it.
     */
    interface OnPatternListener {
        fun onPatternStart() {}

        fun onPatternCleared() {}

        fun onPatternCellAdded(pattern: List<CellApp>) {}

        fun onPatternDetected(pattern: List<CellApp>) {}
    }

    /**
     * The constructor is private and only the companion's init calls it, so each (row, column)
     * pair has exactly one instance. The mutable radius and state fields therefore belong to that
     * shared instance.
     */
    class CellApp private constructor(
        val row: Int,
        val column: Int,
    ) {
        /**
         * Zero means not yet set; onDraw replaces 0 with defaultPointRadius before animating.
         */
        var radius: Int = 0
        /**
         * Stays null until addCellToPattern sets INCREASE.
         */
        var state: State? = null

        init {
            checkRange(row, column)
        }

        override fun toString(): String {
            return "(row=" + row + ",clmn=" + column + ")"
        }

        companion object {
            /**
             * Cache of all nine cells, filled once by the init block below; the element type is
             * nullable only because the arrays exist before they are filled.
             */
            private val sCells = arrayOf(
                Array<CellApp?>(3) { null },
                Array<CellApp?>(3) { null },
                Array<CellApp?>(3) { null }
            )

            init {
                for (i in 0..2) {
                    for (j in 0..2) {
                        sCells[i][j] = CellApp(i, j)
                    }
                }
            }

            /**
             * Validates the indices, then returns the cached instance. Because the init loop fills
             * every slot, checkNotNull cannot fail for in-range indices.
             */
            @Synchronized
            fun of(row: Int, column: Int): CellApp {
                checkRange(row, column)
                return checkNotNull(sCells[row][column]) { "Cell must not be null" }
            }

            /**
             * Shared by the constructor and of(); indices outside 0..2 throw
             * IllegalArgumentException.
             */
            private fun checkRange(row: Int, column: Int) {
                if (row < 0 || row > 2) {
                    throw IllegalArgumentException("Row must be in range 0-2")
                }
                if (column < 0 || column > 2) {
                    throw IllegalArgumentException("Column must be in range 0-2")
                }
            }
        }

        /**
         * onDraw drives the pulse: INCREASE grows the radius to the maximum, DECREASE shrinks it
         * back to the default, and IDLE stops the animation.
         */
        enum class State {
            INCREASE,
            DECREASE,
            IDLE
        }
    }

    enum class DisplayMode {
        CORRECT, WRONG
    }

    class CellState {
        var anim: Boolean = false
    }

    /**
     * Size of one grid square, (view size minus padding) / 3, set in onSizeChanged; it stays 0
     * before the first layout.
     */
    private var mSquareWidth = 0f
    private var mSquareHeight = 0f
    private val mPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPathPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * SRC_ATOP recolors whatever is drawn with the attribute color; the error filter is used for a
     * finished pattern in WRONG mode.
     */
    private var mRegularColorFilter: PorterDuffColorFilter
    private var mErrorColorFilter: PorterDuffColorFilter
    private var mOnPatternListener: OnPatternListener? = null
    /**
     * Ordered selected cells; the capacity is 9 because the lookup table stops any cell being
     * added twice.
     */
    private val mPattern = ArrayList<CellApp>(9)
    /**
     * [row][column] is true exactly when that cell is in mPattern; checkForNewHit uses it to
     * reject repeats and detectAndAddHit uses it to skip gap cells already taken.
     */
    private val mPatternDrawLookup = Array(3) { BooleanArray(3) }
    /**
     * Last pointer position, used by onDraw as the loose end of the path while dragging.
     */
    private var mInProgressX = -1f
    private var mInProgressY = -1f
    private var invalidateNow = false
    private var mPatternInProgress = false
    private var mDisplayMode = DisplayMode.CORRECT
    private var mInputEnabled = true
    private var mInStealthMode = false
    /**
     * Read from the aspect attribute, which defaults to 0, equal to ASPECT_SQUARE.
     */
    private var mAspect: Int
    private val mDiameterFactor = 0.10f
    /**
     * Only the central 60% of each square counts as a hit, so the finger can pass between cells
     * without selecting them.
     */
    private val mHitFactor = 0.6f // used to determine view pressed state
    private val mCurrentPath = Path()
    private val mTmpInvalidateRect = Rect()
    /**
     * Pixel sizes computed in init from 16dp, 6dp, 3dp and 2dp, each truncated by toInt.
     */
    private var maxPointRadius: Int = 0
    private var defaultPointRadius: Int = 0
    private var lineWidth: Int = 0
    private var radiusStep: Int = 0

    /**
     * The vibrator is looked up only on the first vibrate() call.
     */
    private val vibrator: Vibrator by lazy { context.getVibrator() }

    init {
        isClickable = true

        // Color attributes that are missing give 0. recycle() must come after the last read,
        // because the TypedArray must not be used once it is returned.
        val tap = context.obtainStyledAttributes(attrs, R.styleable.PatternLockViewApp, defStyle, 0)

        mAspect = tap.getInt(R.styleable.PatternLockViewApp_aspect, 0)

        val regularColor = tap.getColor(R.styleable.PatternLockViewApp_regularColor, 0)
        val errorColor = tap.getColor(R.styleable.PatternLockViewApp_errorColor, 0)
        mRegularColorFilter = PorterDuffColorFilter(regularColor, PorterDuff.Mode.SRC_ATOP)
        mErrorColorFilter = PorterDuffColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP)
        tap.recycle()

        val mCellStates = Array(3) { Array(3) { CellState() } }

        maxPointRadius = context.dpToPx(16f).toInt()
        defaultPointRadius = context.dpToPx(6f).toInt()
        lineWidth = context.dpToPx(3f).toInt()
        radiusStep = context.dpToPx(2f).toInt()
    }

    fun setOnPatternListener(onPatternListener: OnPatternListener) {
        mOnPatternListener = onPatternListener
    }


    /**
     * Changes only the colors of a pattern that is no longer in progress; resetPattern and
     * handleActionDown set the mode back to CORRECT.
     */
    fun setDisplayMode(displayMode: DisplayMode) {
        mDisplayMode = displayMode
        invalidate()
    }

    /**
     * Stealth hides the path and selected-dot styling only in CORRECT mode, so a WRONG result is
     * still shown.
     */
    private fun behavesInStealthMode(): Boolean {
        return mInStealthMode && mDisplayMode == DisplayMode.CORRECT
    }

    /**
     * The notify helpers return Unit? only because of the safe call; the result is null when no
     * listener is set.
     */
    private fun notifyCellAdded(): Unit? {
        return mOnPatternListener?.onPatternCellAdded(mPattern)
    }

    private fun notifyPatternStarted(): Unit? {
        return mOnPatternListener?.onPatternStart()
    }

    private fun notifyPatternDetected(): Unit? {
        return mOnPatternListener?.onPatternDetected(mPattern)
    }

    private fun notifyPatternCleared(): Unit? {
        return mOnPatternListener?.onPatternCleared()
    }

    /**
     * Does not change mPatternInProgress, does not notify the listener, and does not reset cell
     * radius or state; callers handle each of these as needed.
     */
    fun resetPattern() {
        mPattern.clear()
        clearPatternDrawLookup()
        mDisplayMode = DisplayMode.CORRECT
        invalidate()
    }

    private fun clearPatternDrawLookup() {
        for (i in 0..2) {
            for (j in 0..2) {
                mPatternDrawLookup[i][j] = false
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: w = 330 with 15px left and right padding gives a square width of 100.
        mSquareWidth = (w - paddingLeft - paddingRight) / 3f
        mSquareHeight = (h - paddingTop - paddingBottom) / 3f
    }

    /**
     * UNSPECIFIED uses the desired size, EXACTLY the given size, and AT_MOST the larger of the
     * two. With a zero suggested minimum, wrap_content therefore takes the full available size.
     */
    private fun resolveMeasured(measureSpec: Int, desired: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.UNSPECIFIED -> desired
            MeasureSpec.AT_MOST -> max(size, desired)
            MeasureSpec.EXACTLY -> size
            else -> size
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minimumWidth = suggestedMinimumWidth
        val minimumHeight = suggestedMinimumHeight
        var viewWidth = resolveMeasured(widthMeasureSpec, minimumWidth)
        var viewHeight = resolveMeasured(heightMeasureSpec, minimumHeight)
        // For ASPECT_SQUARE both sides become the smaller one, e.g. 1080x1500 becomes 1080x1080;
        // any other aspect keeps the resolved sizes.
        when (mAspect) {
            ASPECT_SQUARE -> {
                viewHeight = min(viewWidth, viewHeight)
                viewWidth = viewHeight
            }
            else -> {
            }
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * When a cell is hit, a gap cell is computed from the previous cell. Example: last (0,0), new
     * (0,2): dRow 0, dClmn 2, so the gap is (0,1), which is added first unless already used. Going
     * from (0,0) to (2,2) fills (1,1). For adjacent moves and knight moves such as (0,0) to (2,1),
     * the computed gap is the last cell itself, which is already marked, so nothing extra is
     * added.
     */
    private fun detectAndAddHit(x: Float, y: Float): CellApp? {
        val cell = checkForNewHit(x, y)
        if (cell != null) {
            var fillInGapCell: CellApp? = null
            if (!mPattern.isEmpty()) {
                // dot on current row,clmn
                val lastCell = mPattern[mPattern.size - 1]
                val dRow = cell.row - lastCell.row
                val dClmn = cell.column - lastCell.column
                // dot on a given row
                var fillInRow = lastCell.row
                var fillInClmn = lastCell.column
                // The abs != 1 checks leave out knight moves, where no grid cell lies on the
                // straight line between the two cells.
                if (abs(dRow) == 2 && abs(dClmn) != 1) {
                    // need to extend row
                    fillInRow = lastCell.row + (if (dRow > 0) 1 else -1)
                }
                if (abs(dClmn) == 2 && abs(dRow) != 1) {
                    // need to extend clmn
                    fillInClmn = lastCell.column + (if (dClmn > 0) 1 else -1)
                }
                fillInGapCell = CellApp.of(fillInRow, fillInClmn)
            }
            if (fillInGapCell != null &&
                !mPatternDrawLookup[fillInGapCell.row][fillInGapCell.column]
            ) {
                addCellToPattern(fillInGapCell)
            }
            addCellToPattern(cell)
            // Haptic feedback fires once per hit, apart from the vibrate() calls made during the
            // pulse in onDraw.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            return cell
        }
        return null
    }

    /**
     * The lookup and the list are updated together, and the listener hears about every added cell,
     * gap cells included. INCREASE starts this cell's pulse on the next onDraw.
     */
    private fun addCellToPattern(newCell: CellApp) {
        mPatternDrawLookup[newCell.row][newCell.column] = true
        newCell.state = CellApp.State.INCREASE
        mPattern.add(newCell)
        notifyCellAdded()
    }

    /**
     * Returns null when the point is outside every row or column hit band, or when the cell is
     * already in the pattern.
     */
    private fun checkForNewHit(x: Float, y: Float): CellApp? {
        val rowHit = getRowHit(y)
        if (rowHit < 0) {
            return null
        }
        val columnHit = getColumnHit(x)
        if (columnHit < 0) {
            return null
        }
        if (mPatternDrawLookup[rowHit][columnHit]) {
            return null
        }
        return CellApp.of(rowHit, columnHit)
    }

    /**
     * Helper method to find which cell a point maps to
     *
     * @return row index or -1 if no row found.
     */
    private fun getRowHit(y: Float): Int {
        val squareHeight = mSquareHeight
        // Example: square height 100 gives hitSize 60 and an offset of paddingTop + 20, so row 1
        // covers y from paddingTop + 120 to paddingTop + 180.
        val hitSize = squareHeight * mHitFactor
        val offset = paddingTop + (squareHeight - hitSize) / 2f
        for (i in 0..2) {
            val hitTop = offset + squareHeight * i
            if (y >= hitTop && y <= hitTop + hitSize) {
                return i
            }
        }
        return -1
    }

    /**
     * Helper method to find which cell a point maps to
     *
     * @return clmn index or -1 if no clmn found.
     */
    private fun getColumnHit(x: Float): Int {
        val squareWidth = mSquareWidth
        // Same banding as getRowHit, applied horizontally with paddingLeft.
        val hitSize = squareWidth * mHitFactor
        val offset = paddingLeft + (squareWidth - hitSize) / 2f
        for (i in 0..2) {
            val hitLeft = offset + squareWidth * i
            if (x >= hitLeft && x <= hitLeft + hitSize) {
                return i
            }
        }
        return -1
    }

    override fun onHoverEvent(event: MotionEvent): Boolean {
        // With touch exploration on, hover actions are rewritten as down, move and up so a
        // spoken-feedback user can draw a pattern. The original action is restored before super,
        // so standard accessibility hover handling still sees a hover event.
        return if ((context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled) {
            val action = event.action
            when (action) {
                MotionEvent.ACTION_HOVER_ENTER -> event.action = MotionEvent.ACTION_DOWN
                MotionEvent.ACTION_HOVER_MOVE -> event.action = MotionEvent.ACTION_MOVE
                MotionEvent.ACTION_HOVER_EXIT -> event.action = MotionEvent.ACTION_UP
            }
            onTouchEvent(event)
            event.action = action
            super.onHoverEvent(event)
        } else {
            super.onHoverEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false when input or the view is disabled, so the events are not consumed.
        if (!mInputEnabled || !isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleActionDown(event)
            MotionEvent.ACTION_UP -> handleActionUp()
            MotionEvent.ACTION_MOVE -> handleActionMove(event)
            // Cancelling mid-pattern discards the pattern and reports it as cleared; the event is
            // consumed either way.
            MotionEvent.ACTION_CANCEL -> {
                if (mPatternInProgress) {
                    mPatternInProgress = false
                    resetPattern()
                    notifyPatternCleared()
                }
                return true
            }
            else -> return false
        }
        return true
    }

    /**
     * Index historySize stands for the current position and lower indices for batched samples, so
     * fast swipes still test every intermediate point for hits.
     */
    private fun handleActionMove(event: MotionEvent) {
        // Handle all recent motion events so we don't skip any cells even when the device is
        // busy...
        val radius = mSquareWidth * mDiameterFactor * 0.2f
        val historySize = event.historySize
        mTmpInvalidateRect.setEmpty()
        for (i in 0..historySize) {
            val x = if (i < historySize) event.getHistoricalX(i) else event.x
            val y = if (i < historySize) event.getHistoricalY(i) else event.y
            val hitCell = detectAndAddHit(x, y)
            val patternSize = mPattern.size
            // A hit that leaves exactly one cell means the gesture started outside the grid and
            // this move selected the first cell. If ACTION_DOWN already hit a cell, the size here
            // is at least 2, so start is not reported twice.
            if (hitCell != null && patternSize == 1) {
                mPatternInProgress = true
                notifyPatternStarted()
            }
            // note current x and y for rubber banding of in progress patterns
            val dx = abs(x - mInProgressX)
            val dy = abs(y - mInProgressY)
            if (dx > 0 || dy > 0) {
                invalidateNow = true
            }
            // The rectangle spans the last cell's center to the pointer, widened by the padding,
            // plus the whole square of a newly hit cell. It is accumulated, but the redraw below
            // invalidates the whole view.
            if (mPatternInProgress && patternSize > 0) {
                val lastCell = mPattern[patternSize - 1]
                var startX = getCenterXForColumn(lastCell.column)
                var startY = getCenterYForRow(lastCell.row)
                var lineLeft: Float
                var lineTop: Float
                var lineRight: Float
                var lineBottom: Float
                // Adjust for drawn segment from last cell to (x,y). Radius accounts for line width.
                lineLeft = if (startX < x) startX else x
                lineTop = if (startY < y) startY else y
                lineRight = if (startX > x) startX else x
                lineBottom = if (startY > y) startY else y
                lineLeft -= radius
                lineTop -= radius
                lineRight += radius
                lineBottom += radius
                // Invalidate between the pattern's new cell and the pattern's previous cell
                if (hitCell != null) {
                    val width = mSquareWidth * 0.5f
                    val height = mSquareHeight * 0.5f
                    val centerX = getCenterXForColumn(hitCell.column)
                    val centerY = getCenterYForRow(hitCell.row)
                    lineLeft = min(centerX - width, lineLeft)
                    lineRight = max(centerX + width, lineRight)
                    lineTop = min(centerY - height, lineTop)
                    lineBottom = max(centerY + height, lineBottom)
                }
                mTmpInvalidateRect.union(lineLeft.roundToInt(), lineTop.roundToInt(), lineRight.roundToInt(), lineBottom.roundToInt())
            }
        }
        // Saved after the loop so the path's loose end follows the latest pointer position.
        mInProgressX = event.x
        mInProgressY = event.y

        // Redraw once the pointer has moved.
        if (invalidateNow) {
            invalidate()
        }
    }

    /**
     * An empty pattern reports nothing. Otherwise clearing mPatternInProgress makes onDraw switch
     * to display-mode colors and drop the loose end.
     */
    private fun handleActionUp() {
        // report pattern detected
        if (!mPattern.isEmpty()) {
            mPatternInProgress = false
            notifyPatternDetected()
            invalidate()
        }
    }

    private fun handleActionDown(event: MotionEvent) {
        // Each gesture starts from a cleared pattern; a down that misses every cell leaves it
        // empty, and a later move can start it.
        resetPattern()
        val x = event.x
        val y = event.y
        val hitCell = detectAndAddHit(x, y)
        if (hitCell != null) {
            mPatternInProgress = true
            mDisplayMode = DisplayMode.CORRECT
            notifyPatternStarted()
        } else if (mPatternInProgress) {
            mPatternInProgress = false
            notifyPatternCleared()
        }
        invalidate()
        mInProgressX = x
        mInProgressY = y
    }

    private fun getCenterXForColumn(column: Int): Float {
        // Center of a column: padding plus whole squares plus half a square; e.g. padding 15,
        // width 100, column 2 gives 265.
        return paddingLeft + column * mSquareWidth + mSquareWidth / 2f
    }

    private fun getCenterYForRow(row: Int): Float {
        return paddingTop + row * mSquareHeight + mSquareHeight / 2f
    }

    private fun vibrate() {
        // Failures are logged instead of thrown, because this runs inside onDraw.
        runCatching {
            vibrator.doVibrate(2)
        }.onFailure {
            SLog.e(TAG, "[vibrate] failed: %s", it)
        }
    }

    /**
     * Draw order: choose the path color, draw all nine base dots, draw the pulse circles for
     * pattern cells, then stroke the path over them. The path uses the regular color while drawing
     * and the error color only once a finished pattern is in WRONG mode.
     */
    override fun onDraw(canvas: Canvas) {
        val pattern = mPattern
        val patternSize = pattern.size

        with(mPathPaint) {
            strokeWidth = lineWidth.toFloat()
        }

        if (mPatternInProgress) {
            mPathPaint.colorFilter = mRegularColorFilter
        } else {
            mPathPaint.colorFilter = when (mDisplayMode) {
                DisplayMode.CORRECT -> mRegularColorFilter
                DisplayMode.WRONG -> mErrorColorFilter
            }
        }

        // draw the regular dots
        mCurrentPath.rewind()
        for (row in 0..2) {
            for (col in 0..2) {
                val centerX = getCenterXForColumn(col)
                val centerY = getCenterYForRow(row)
                val cellIsPartOfPattern = mPatternDrawLookup[row][col]
                drawCircle(canvas, centerX, centerY, cellIsPartOfPattern)
            }
        }

        // animate the radius of the dots that are part of the pattern
        var needsInvalidate = false
        // Per-frame pulse: at 1px per dp the radius goes 6, 8, 10, 12, 14, 16, then DECREASE
        // brings it down 14, 12, 10, 8, 6 and sets IDLE. vibrate() runs on every growing frame,
        // and needsInvalidate keeps requesting frames until every cell is idle.
        pattern.forEach { cell ->
            if (cell.radius == 0) cell.radius = defaultPointRadius

            val centerX = getCenterXForColumn(cell.column)
            val centerY = getCenterYForRow(cell.row)

            if (cell.radius <= maxPointRadius && cell.state == CellApp.State.INCREASE) {
                cell.radius += radiusStep
                canvas.drawCircle(centerX, centerY, cell.radius.toFloat(), mPointPaint)

                vibrate()

                if (cell.radius >= maxPointRadius) {
                    cell.state = CellApp.State.DECREASE
                    cell.radius = maxPointRadius
                }
                needsInvalidate = true
            } else if (cell.radius >= defaultPointRadius && cell.state == CellApp.State.DECREASE) {
                cell.radius -= radiusStep
                canvas.drawCircle(centerX, centerY, cell.radius.toFloat(), mPointPaint)

                if (cell.radius <= defaultPointRadius) {
                    cell.state = CellApp.State.IDLE
                    cell.radius = defaultPointRadius
                }
                needsInvalidate = true
            }
        }

        if (needsInvalidate) {
            invalidate()
        }

        // draw the path connecting the pattern's cells (unless stealth mode)
        if (!behavesInStealthMode()) {
            // Stops at the first cell missing from the lookup table; since the list and the table
            // change together, it normally walks the whole list. anyCircles guarantees moveTo ran
            // before the final lineTo.
            var anyCircles = false
            for (i in pattern.indices) {
                val cell = pattern[i]

                // only draw the part of the pattern stored in
                // the lookup table
                if (!mPatternDrawLookup[cell.row][cell.column]) {
                    break
                }

                anyCircles = true

                val centerX = getCenterXForColumn(cell.column)
                val centerY = getCenterYForRow(cell.row)

                if (i == 0) {
                    mCurrentPath.moveTo(centerX, centerY)
                } else {
                    mCurrentPath.lineTo(centerX, centerY)
                }
            }

            // add last in-progress section
            if (mPatternInProgress && anyCircles) {
                // Rubber band from the last selected cell to the pointer while dragging.
                mCurrentPath.lineTo(mInProgressX, mInProgressY)
            }
            canvas.drawPath(mCurrentPath, mPathPaint)
        }
    }

    /**
     * Every branch draws the default radius; only a pattern cell in a finished WRONG pattern uses
     * the error filter. The filter is reset first because the previous call may have left it set
     * to the error color.
     */
    private fun drawCircle(
        canvas: Canvas,
        leftX: Float,
        topY: Float,
        partOfPattern: Boolean
    ) {
        with(mPointPaint) {
            colorFilter = mRegularColorFilter
        }

        when {
            !partOfPattern || behavesInStealthMode() ->
                canvas.drawCircle(leftX, topY, defaultPointRadius.toFloat(), mPointPaint)
            mPatternInProgress ->
                canvas.drawCircle(leftX, topY, defaultPointRadius.toFloat(), mPointPaint)
            mDisplayMode == DisplayMode.WRONG -> {
                mPointPaint.colorFilter = mErrorColorFilter
                canvas.drawCircle(leftX, topY, defaultPointRadius.toFloat(), mPointPaint)
            }
            else -> canvas.drawCircle(leftX, topY, defaultPointRadius.toFloat(), mPointPaint)
        }
    }

    private companion object {
        /**
         * Equal to the aspect attribute's default value, so a square layout is used unless another
         * value is set.
         */
        const val ASPECT_SQUARE = 0
        const val TAG = "PatternLockView"
    }
}
