/*
 * Draws one bitmap and animates it falling across the screen. startFall places the view at a start
 * X, then plays vertical, horizontal and three rotation animators together under a linear
 * interpolator. When the vertical or horizontal animator ends or is cancelled, the view resets its
 * state through cancelAnimation and notifies the registered OnOutsideScreenListener. startFall
 * sets the isFalling flag and cancelAnimation clears it, so callers can tell whether a fall is
 * under way. Positions, rotations and durations come from HolidayModeRandomizer.
 */
package ru.bravania.app.holiday.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import ru.bravania.app.holiday.HolidayModeRandomizer
import ru.bravania.lib.log.SLog

private const val TAG: String = "HolidayImageView"

private const val DEFAULT_IMAGE_HEIGHT: Int = 0
private const val DEFAULT_IMAGE_WIDTH: Int = 0

private const val DEFAULT_ROTATION: Float = 0f

private const val DEFAULT_INSET: Int = 0

internal class HolidayImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private var bitmap: Bitmap? = null
    private var animatorSet: AnimatorSet? = null
    private var listener: OnOutsideScreenListener? = null

    private var isFalling: Boolean = false

    /**
     * Display size is read once on first use and reused for every later fall.
     */
    private val dm by lazy { context.resources.displayMetrics }
    private val screenHeight by lazy { dm.heightPixels }
    private val screenWidth by lazy { dm.widthPixels }

    fun isFalling(): Boolean = isFalling

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /**
     * Draws the bitmap unscaled at the view's top-left corner, and draws nothing when no bitmap is
     * set.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.bitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
    }

    fun startFall() {
        SLog.v(TAG, "[startFall] no args")
        isFalling = true
        // Start X comes from the screen width and the bitmap width, which is 0 when no bitmap is
        // set; the same default of 0 feeds the sizes below.
        x = HolidayModeRandomizer.getStartPosition(
            screenWidth,
            bitmap?.width?.toFloat() ?: DEFAULT_IMAGE_WIDTH.toFloat()
        )

        val rowBitMapIntrinsicHeight =
            (bitmap?.height ?: DEFAULT_IMAGE_HEIGHT).toFloat()
        val rowBitMapIntrinsicWidth = (bitmap?.width ?: DEFAULT_IMAGE_WIDTH).toFloat()

        val parentRootWindowInsets = (parent as? View)?.rootWindowInsets

        // Above API R this uses system bar insets regardless of their visibility, and on R and
        // below it uses stable insets. With no parent view or no attached insets, the inset is 0.
        val rootTopInset =
            parentRootWindowInsets?.let {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                    it.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).top
                else
                    it.stableInsetTop
            } ?: DEFAULT_INSET

        // Example: screen height 2000, bitmap height 100, top inset 80 and bottom inset 120 give a
        // fall from Y -100 to 2300.
        val rootBottomInset =
            parentRootWindowInsets?.let {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                    it.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom
                else
                    it.stableInsetBottom
            } ?: DEFAULT_INSET

        // Falls from just above the top edge to just below the bottom edge, system bars included
        val fallAnimator = ObjectAnimator.ofFloat(
            this,
            View.Y,
            -rowBitMapIntrinsicHeight,
            screenHeight.toFloat() + rowBitMapIntrinsicHeight + rootTopInset + rootBottomInset
        ).apply {
            duration = HolidayModeRandomizer.getFallingDuration()
            // The first listener reports the view as off screen when the fall ends normally. The
            // second reports it when the fall is cancelled while listeners are still attached.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) = onViewOutsideScreen()

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) = onViewOutsideScreen()
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }

        // Moves X from the start position to a target from the randomizer. It has its own duration
        // and reports end and cancel exactly as the vertical animator does.
        val horizontalFallAnimator = ObjectAnimator.ofFloat(
            this,
            View.X,
            x,
            HolidayModeRandomizer.getTranslationXValue(
                screenWidth,
                rowBitMapIntrinsicWidth
            )
        ).apply {
            duration = HolidayModeRandomizer.getFallingDuration()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) = onViewOutsideScreen()

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) = onViewOutsideScreen()
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }

        // Rotations start from the current values, which cancelAnimation resets to 0 after each
        // fall.
        val rotateAnimator = ObjectAnimator.ofFloat(
            this,
            View.ROTATION,
            rotation,
            HolidayModeRandomizer.getRotationValue()
        ).apply {
            duration = HolidayModeRandomizer.getFallingDuration()
        }

        val rotateXAnimator = ObjectAnimator.ofFloat(
            this,
            View.ROTATION_X,
            rotationX,
            HolidayModeRandomizer.getRotationZValue()
        ).apply {
            duration = HolidayModeRandomizer.getFallingDuration()
        }

        val rotateYAnimator = ObjectAnimator.ofFloat(
            this,
            View.ROTATION_Y,
            rotationY,
            HolidayModeRandomizer.getRotationZValue()
        ).apply {
            duration = HolidayModeRandomizer.getFallingDuration()
        }

        animatorSet = AnimatorSet().apply {
            // An AnimatorSet applies its interpolator to all of its children, so every movement
            // runs at constant speed.
            interpolator = LinearInterpolator()
            playTogether(
                fallAnimator,
                horizontalFallAnimator,
                rotateAnimator,
                rotateXAnimator,
                rotateYAnimator
            )
            start()
        }
    }

    fun setOnOutsideScreenListener(listener: OnOutsideScreenListener) {
        this.listener = listener
    }

    /**
     * Stops the fall and resets rotation. X and Y are left where the animation stopped.
     */
    fun cancelAnimation() {
        isFalling = false
        rotation = DEFAULT_ROTATION
        rotationX = DEFAULT_ROTATION
        rotationY = DEFAULT_ROTATION
        animatorSet?.apply {
            // Listeners are removed before cancel because cancelling fires onAnimationCancel on
            // the children. That would call onViewOutsideScreen and re-enter this method and the
            // outside-screen listener.
            childAnimations.forEach { it.removeAllListeners() }
            removeAllListeners()
            cancel()
        }
    }

    /**
     * This is the shared end path for the vertical and horizontal animators: whichever ends or is
     * cancelled first stops the whole set. The listener is called after the reset, so it sees
     * isFalling as false.
     */
    private fun onViewOutsideScreen() {
        SLog.v(TAG, "[onViewOutsideScreen] no args")
        cancelAnimation()
        listener?.onOutsideScreen()
    }
}
