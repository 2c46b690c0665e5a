/*
 * Builds and shows a tooltip bubble attached to an anchor view. A ViewTooltipExt collects settings
 * through chained setters, and show() creates a TooltipView that keeps a reference to the builder
 * and reads its settings from it. The TooltipView is added invisible to the anchor's root view,
 * and place() is posted so positioning waits until the view has a size. place() positions the
 * bubble and its arrow, makes it visible, runs the enter animation and can schedule remove().
 * remove() runs the exit animation, then detaches the view and notifies the listener.
 */
package viewtooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.lib.log.SLog

private const val TAG = "ViewTooltipExt"

/**
 * Shared by all tooltips; each TooltipView takes the next value as its view id, starting at 1.
 */
internal val idGenerator: AtomicInteger by lazy { AtomicInteger(1) }

/**
 * Sizes in dp (text in sp), converted to pixels by TooltipView.dp() using the display density.
 */
private const val ARROW_WIDTH_DP = 14f
private const val ARROW_HEIGHT_DP = 8f
private const val PADDING_DP = 12f
private const val SCREEN_MARGIN_DP = 8f
private const val SHADOW_DP = 3f
private const val TEXT_SIZE_SP = 14f

/**
 * A tooltip bubble pointing at a view: configured step by step, then show() puts it over the
 * anchor's window and returns the TooltipView.
 */
class ViewTooltipExt private constructor(private val anchor: View) {

    private var color: Int = Color.BLACK
    private var textColor: Int = Color.WHITE
    private var corner: Int = 0
    private var withShadow: Boolean = true
    private var autoHide: Boolean = true
    private var duration: Long = 4000L
    private var clickToHide: Boolean = true
    /**
     * Default enter/exit animation; animation() replaces it.
     */
    private var animation: TooltipAnimation = FadeTooltipAnimation()
    private var position: Position = Position.BOTTOM
    private var text: CharSequence = ""
    private var actionText: String? = null
    private var onActionClick: (() -> Unit)? = null

    fun color(color: Int): ViewTooltipExt = apply { this.color = color }

    fun textColor(color: Int): ViewTooltipExt = apply { this.textColor = color }

    /**
     * @param corner corner radius in pixels
     */
    fun corner(corner: Int): ViewTooltipExt = apply { this.corner = corner }

    fun withShadow(withShadow: Boolean): ViewTooltipExt = apply { this.withShadow = withShadow }

    /**
     * @param duration milliseconds the tooltip stays before it hides itself, when autoHide is on
     */
    fun autoHide(autoHide: Boolean, duration: Long): ViewTooltipExt = apply {
        this.autoHide = autoHide
        this.duration = duration
    }

    fun clickToHide(clickToHide: Boolean): ViewTooltipExt = apply { this.clickToHide = clickToHide }

    fun animation(animation: TooltipAnimation): ViewTooltipExt = apply { this.animation = animation }

    fun position(position: Position): ViewTooltipExt = apply { this.position = position }

    fun text(text: CharSequence): ViewTooltipExt = apply { this.text = text }

    /**
     * Adds a tappable action after the text.
     */
    fun action(text: String, onClick: () -> Unit): ViewTooltipExt = apply {
        this.actionText = text
        this.onActionClick = onClick
    }

    /**
     * Adds the tooltip to the anchor's window; it is placed once laid out, and the listener then
     * gets onTooltipAdded.
     */
    fun show(): TooltipView {
        // TooltipView reads settings such as corner, duration and autoHide from this builder
        // later, during placement and drawing, so setters called after show() can still change
        // those.
        val tooltip = TooltipView(anchor.context, anchor, this)
        val container = anchor.rootView as? ViewGroup
        // If the anchor's topmost ancestor is not a ViewGroup, the tooltip is returned without
        // being added, so it never shows and never calls its listener.
        if (container == null) {
            SLog.w(TAG, "[show] anchor has no window: %s", anchor)
            return tooltip
        }
        container.addView(
            tooltip,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Posting defers place() so that width and height have been set by layout. It also means
        // that a listener set on the returned view right after show() is in place before
        // onTooltipAdded fires.
        tooltip.post { tooltip.place(container) }
        return tooltip
    }

    enum class Position {
        TOP,
        BOTTOM
    }

    interface TooltipListener {
        fun onTooltipAdded(view: TooltipView)
        fun onTooltipRemoved()
    }

    /**
     * remove() detaches the view only in onAnimationEnd, so animateExit must eventually deliver
     * that callback.
     */
    interface TooltipAnimation {
        fun animateEnter(view: View, listener: Animator.AnimatorListener)
        fun animateExit(view: View, listener: Animator.AnimatorListener)
    }

    /**
     * Fades the tooltip in and out over duration milliseconds.
     */
    class FadeTooltipAnimation(private val duration: Long = 400L) : TooltipAnimation {

        override fun animateEnter(view: View, listener: Animator.AnimatorListener) {
            // Starts transparent so the fade-in begins from nothing once place() makes the view
            // visible.
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(duration).setListener(listener)
        }

        override fun animateExit(view: View, listener: Animator.AnimatorListener) {
            view.animate().alpha(0f).setDuration(duration).setListener(listener)
        }
    }

    /**
     * The bubble: its text, the optional action and the arrow towards the anchor.
     */
    class TooltipView internal constructor(
        context: Context,
        private val anchor: View,
        private val config: ViewTooltipExt
    ) : FrameLayout(context) {

        private val arrowWidth = dp(ARROW_WIDTH_DP)
        private val arrowHeight = dp(ARROW_HEIGHT_DP)
        /**
         * Shadow inset in pixels, or 0 when shadows are off; the bubble is drawn inset by it on
         * every side so the shadow fits inside the view.
         */
        private val shadow = if (config.withShadow) dp(SHADOW_DP) else 0f
        private val screenMargin = dp(SCREEN_MARGIN_DP)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = config.color
            if (config.withShadow) setShadowLayer(shadow, 0f, shadow / 2, Color.argb(80, 0, 0, 0))
        }
        private val bubblePath = Path()
        private var arrowX = 0f
        private var listener: TooltipListener? = null
        /**
         * Set once remove() starts; it blocks a second exit animation and stops a pending place()
         * from showing a tooltip that is being removed.
         */
        private var removing = false

        init {
            id = idGenerator.getAndIncrement()
            setWillNotDraw(false)
            // Shadow layers on shapes are not drawn by hardware-accelerated canvases on older
            // Android versions, so shadows need a software layer.
            if (config.withShadow) setLayerType(LAYER_TYPE_SOFTWARE, null)
            // Stays hidden until place() has positioned it.
            visibility = INVISIBLE

            val padding = dp(PADDING_DP).toInt()
            val extra = shadow.toInt()
            val arrow = arrowHeight.toInt()
            // Padding reserves room for the shadow on all sides, plus the arrow on the side facing
            // the anchor. Example at density 2: the sides get 24 + 6 = 30 px, and the top gets 30
            // + 16 = 46 px for BOTTOM.
            setPadding(
                padding + extra,
                padding + extra + if (config.position == Position.BOTTOM) arrow else 0,
                padding + extra,
                padding + extra + if (config.position == Position.TOP) arrow else 0
            )

            val content = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            content.addView(TextView(context).apply {
                text = config.text
                setTextColor(config.textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
            })
            config.actionText?.let { actionText ->
                content.addView(TextView(context).apply {
                    text = actionText
                    setTextColor(config.textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setPadding(padding, 0, 0, 0)
                    // This child consumes its own taps, so the action runs the callback without
                    // triggering the clickToHide dismissal.
                    setOnClickListener { config.onActionClick?.invoke() }
                })
            }
            addView(content)

            if (config.clickToHide) {
                setOnClickListener { remove() }
            }
        }

        fun setTooltipListener(listener: TooltipListener): TooltipView {
            this.listener = listener
            return this
        }

        /**
         * Fades out and takes the tooltip off the window; the listener gets onTooltipRemoved.
         */
        fun remove() {
            // Repeated calls are ignored while the exit is running.
            if (removing) return
            removing = true
            config.animation.animateExit(this, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    (parent as? ViewGroup)?.removeView(this@TooltipView)
                    listener?.onTooltipRemoved()
                }
            })
        }

        internal fun place(container: ViewGroup) {
            // Skips placement if remove() ran before this posted call or if the view was detached
            // in the meantime.
            if (removing || parent == null) return
            val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
            val containerLocation = IntArray(2).also { container.getLocationInWindow(it) }
            // Both locations are window coordinates, so the difference gives the anchor's offset
            // inside the container.
            val anchorLeft = (anchorLocation[0] - containerLocation[0]).toFloat()
            val anchorTop = (anchorLocation[1] - containerLocation[1]).toFloat()
            val anchorCenter = anchorLeft + anchor.width / 2f

            // Keeps screenMargin between the bubble and both container edges. If the bubble is too
            // wide, maxX falls back to screenMargin so coerceIn gets a valid range. Example:
            // container 1080, width 400, margin 16 gives x in [16, 664], and an anchor centre at
            // 1050 gives x = 664.
            val maxX = (container.width - width - screenMargin).coerceAtLeast(screenMargin)
            x = (anchorCenter - width / 2f).coerceIn(screenMargin, maxX)
            // TOP puts the bubble's bottom at the anchor's top, and BOTTOM puts its top at the
            // anchor's bottom; there is no vertical clamping.
            y = when (config.position) {
                Position.TOP -> anchorTop - height
                Position.BOTTOM -> anchorTop + anchor.height
            }
            // Keeps the arrow centre one arrow width inside the shadow inset on each side.
            // Continuing the example: 1050 - 664 = 386, which is clamped to 400 - 6 - 28 = 366.
            val arrowMin = shadow + arrowWidth
            val arrowMax = width - shadow - arrowWidth
            // When the bubble is too narrow for that range, the arrow is centred instead.
            arrowX = if (arrowMax >= arrowMin) (anchorCenter - x).coerceIn(arrowMin, arrowMax) else width / 2f
            // Redraws so onDraw uses the new arrowX.
            invalidate()

            visibility = VISIBLE
            config.animation.animateEnter(this, object : AnimatorListenerAdapter() {})
            listener?.onTooltipAdded(this)
            if (config.autoHide) {
                // The delay is counted from placement, not from show().
                postDelayed({ remove() }, config.duration)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The bubble rectangle is the view minus the shadow inset and the arrow strip on the
            // anchor side. The triangle added below points into that strip, with its tip at the
            // view edge minus the shadow.
            val top = shadow + if (config.position == Position.BOTTOM) arrowHeight else 0f
            val bottom = height - shadow - if (config.position == Position.TOP) arrowHeight else 0f
            val rect = RectF(shadow, top, width - shadow, bottom)
            val radius = config.corner.toFloat()

            bubblePath.reset()
            bubblePath.addRoundRect(rect, radius, radius, Path.Direction.CW)
            when (config.position) {
                Position.TOP -> {
                    bubblePath.moveTo(arrowX - arrowWidth / 2, bottom)
                    bubblePath.lineTo(arrowX, bottom + arrowHeight)
                    bubblePath.lineTo(arrowX + arrowWidth / 2, bottom)
                }
                Position.BOTTOM -> {
                    bubblePath.moveTo(arrowX - arrowWidth / 2, top)
                    bubblePath.lineTo(arrowX, top - arrowHeight)
                    bubblePath.lineTo(arrowX + arrowWidth / 2, top)
                }
            }
            // Closes the triangle so it fills together with the rounded rectangle.
            bubblePath.close()
            canvas.drawPath(bubblePath, paint)
        }

        private fun dp(value: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    companion object {

        @JvmStatic
        fun on(view: View): ViewTooltipExt = ViewTooltipExt(view)
    }
}
