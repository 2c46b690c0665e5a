/*
 * Dims the screen with a black layer and cuts a scaled shape out of it over the current target,
 * while holding overlays in a scrollable container. Attaching to a window fades the dim in. Each
 * show call records the new shape and target, shrinks the old cut-out to zero and then grows the
 * new one; on the first call it only grows the new one. finish fades the dim out and then calls
 * the FinishListener. onDraw reads dimValue and the running shapeAnimator value, so the animators
 * drive redraws through invalidate.
 */
package ru.bravania.app.inapppopup.spotlight.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import ru.bravania.app.inapppopup.spotlight.model.TargetCoordinates
import ru.bravania.app.inapppopup.spotlight.model.TargetCoordinatesImpl
import ru.bravania.app.inapppopup.spotlight.shape.Shape

private const val ZERO = 0f
private const val START_BACKGROUND_ALPHA = 0f
private const val END_BACKGROUND_ALPHA = 0.5f
/**
 * Maximum dim alpha. The drawn alpha is DIM_ALPHA * dimValue, so the end value 0.5 gives 63.
 */
private const val DIM_ALPHA = 127

private const val VIEW_VISIBLE = 1f
private const val VIEW_INVISIBLE = 0f

class SpotlightLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val backgroundPaint by lazy {
        Paint().apply {
            color = Color.BLACK
        }
    }

    /**
     * CLEAR erases whatever the shape covers, which leaves a transparent hole in the dim layer.
     */
    private val shapePaint by lazy {
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Dim progress from 0 up to END_BACKGROUND_ALPHA, animated by dimAnimator and read in onDraw.
     */
    private var dimValue = ZERO
    private var dimAnimator: ValueAnimator? = null
    private var listener: FinishListener? = null

    private var currentShape: Shape? = null
    /**
     * previousShape and previousCoordinates are set only while the old cut-out is shrinking, and
     * while they are set onDraw draws them instead of the current pair.
     */
    private var previousShape: Shape? = null
    private var shapeAnimator: ValueAnimator? = null

    private var targetCoordinates: TargetCoordinates? = null
    private var previousCoordinates: TargetCoordinates? = null

    private lateinit var container: ViewGroup
    private lateinit var scrollView: ScrollView
    /**
     * When null, show sizes the container to the scroll view's current size.
     */
    private var scrollHeight: Int? = null

    private var overlay: SpotlightOverlay? = null

    init {
        // ViewGroups skip onDraw unless this is cleared, and the dim and the hole are both drawn
        // in onDraw.
        setWillNotDraw(false)
        // Drawing into its own layer lets the CLEAR paint erase this view's dim pixels, so what
        // lies beneath shows through the hole.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        scrollView = ScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Without fill-viewport, the container's own height decides how far the content can
            // scroll.
            isFillViewport = false
        }

        val containerScrollView = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        container = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        containerScrollView.addView(container)
        scrollView.addView(containerScrollView)
        addView(scrollView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Starts from the current dimValue, so reattaching during a fade continues from the
        // visible level.
        dimAnimator?.cancelAll()
        dimAnimator = ValueAnimator.ofFloat(dimValue, END_BACKGROUND_ALPHA).apply {
            duration = ANIM_DURATION
            addUpdateListener {
                dimValue = it.animatedValue as Float
                invalidate()
            }
        }.also {
            it.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidthF = width.toFloat()
        val viewHeightF = height.toFloat()

        backgroundPaint.alpha = (DIM_ALPHA * dimValue).toInt()
        canvas.drawRect(ZERO, ZERO, viewWidthF, viewHeightF, backgroundPaint)

        // Only TargetCoordinatesImpl targets get a hole; other implementations cast to null and
        // are skipped.
        val previousTarget = previousCoordinates as? TargetCoordinatesImpl
        if (previousTarget != null) {
            val shape = previousShape
            if (shape != null) {
                val viewCoordinates = previousTarget.coordinates
                // Subtracting the scroll offset keeps the hole over scrolled content: a centre at
                // y 900, scrolled by 300, is drawn at 600.
                shape.draw(
                        canvas,
                        viewCoordinates.exactCenterX() - scrollView.scrollX,
                        viewCoordinates.exactCenterY() - scrollView.scrollY,
                        shapeAnimator?.animatedValue as Float,
                        shapePaint
                )
            }
        } else {
            val target = targetCoordinates as? TargetCoordinatesImpl
            val shape = currentShape
            if (target != null && shape != null) {
                val viewCoordinates = target.coordinates
                shape.draw(
                        canvas,
                        viewCoordinates.exactCenterX() - scrollView.scrollX,
                        viewCoordinates.exactCenterY() - scrollView.scrollY,
                        shapeAnimator?.animatedValue as Float,
                        shapePaint
                )
            }
        }
    }

    fun show(overlay: SpotlightOverlay, shape: Shape, targetCoordinates: TargetCoordinates) {
        // The outgoing target and shape become the previous pair that onDraw shrinks.
        previousCoordinates = this.targetCoordinates
        previousShape = currentShape
        currentShape = shape
        this.targetCoordinates = targetCoordinates
        container.addView(overlay)

        // An explicit scroll height replaces only the height in the container's existing params,
        // so the content can be taller than the view and scroll.
        scrollHeight?.let {
            container.layoutParams = container.layoutParams.apply {
                height = it
            }
        } ?: run {
            container.layoutParams = LayoutParams(scrollView.width, scrollView.height)
        }

        val currentOverlay = this.overlay
        if (currentOverlay != null) {
            // Shrink the current spotlight, then grow the next one
            shapeAnimator?.cancelAll()
            shapeAnimator = ValueAnimator.ofFloat(VIEW_VISIBLE, VIEW_INVISIBLE).apply {
                duration = ANIM_DURATION
                addUpdateListener {
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                        // no-op
                    }

                    // Set on cancel because the end callback also fires after a cancel; the flag
                    // stops it from starting a grow animation over a newer one.
                    private var cancelled = false

                    override fun onAnimationEnd(animation: Animator?) {
                        if (cancelled) return
                        // Clearing the previous pair makes onDraw switch to the current shape,
                        // which then grows from 0 to 1.
                        previousCoordinates = null
                        previousShape = null
                        shapeAnimator?.cancelAll()
                        shapeAnimator = ValueAnimator.ofFloat(VIEW_INVISIBLE, VIEW_VISIBLE).apply {
                            duration = ANIM_DURATION
                            addUpdateListener {
                                invalidate()
                            }
                        }.also {
                            it.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        cancelled = true
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        // no-op
                    }
                })
            }.also {
                it.start()
            }

            currentOverlay.hide()
        } else {
            // On the first show there is nothing to shrink, so the cut-out grows straight from 0
            // to 1.
            shapeAnimator?.cancelAll()
            shapeAnimator = ValueAnimator.ofFloat(VIEW_INVISIBLE, VIEW_VISIBLE).apply {
                duration = ANIM_DURATION
                addUpdateListener {
                    invalidate()
                }
            }.also {
                it.start()
            }
        }

        // Stored last, so the next show treats this overlay as the outgoing one.
        this.overlay = overlay
    }

    fun finish() {
        dimAnimator?.cancelAll()
        // Fades from the current level down to zero, so calling finish during the fade-in reverses
        // it smoothly.
        dimAnimator = ValueAnimator.ofFloat(dimValue, START_BACKGROUND_ALPHA).apply {
            duration = ANIM_DURATION
            addUpdateListener {
                dimValue = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    // no-op
                }

                private var cancelled = false

                override fun onAnimationEnd(animation: Animator?) {
                    // onFinish runs only after a fade completes; a fade cancelled by a reattach or
                    // a second finish reports nothing.
                    if (cancelled) return
                    listener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator?) {
                    // no-op
                }
            })
        }.also {
            it.start()
        }

        overlay?.hide()
    }

    interface FinishListener {
        fun onFinish()
    }

    fun setListener(listener: FinishListener) {
        this.listener = listener
    }

    fun setScrollListener(listener: OnScrollChangeListener) {
        // Scroll events come from the inner scroll view, whose offsets also shift the hole in
        // onDraw.
        scrollView.setOnScrollChangeListener(listener)
    }

    /**
     * Takes effect at the next show call, which applies it to the container height.
     */
    fun setScrollHeight(height: Int) {
        scrollHeight = height
    }
}
