/*
 * Shows a card with a title, description, step counter and skip and next buttons beside a
 * highlighted target view. It fades in when attached and fades out on hide, then removes itself.
 * setInfo fills the texts and stores the target coordinates, position and alignment that onLayout
 * reads, so it must run before the first layout pass because those fields are lateinit. onLayout
 * places the vertical bounds above or below the target, or centers the view when there is no
 * target, then sets x from the alignment. A next click goes first to the per-target callback and
 * then to the registered ClickListener.
 */
package ru.bravania.app.inapppopup.spotlight.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import ru.bravania.app.R
import ru.bravania.app.inapppopup.spotlight.model.NoTargetCoordinates
import ru.bravania.app.inapppopup.spotlight.model.TargetCoordinates
import ru.bravania.app.inapppopup.spotlight.model.TargetCoordinatesImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetIndexEmpty
import ru.bravania.app.inapppopup.spotlight.model.TargetIndexImpl
import ru.bravania.app.inapppopup.spotlight.model.TargetInfo
import kotlin.math.max

class SpotlightOverlay @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    // содержимое для отображения
    private lateinit var title: TextView
    private lateinit var desc: TextView
    private lateinit var step: TextView
    private lateinit var skipButton: TextView
    private lateinit var nextButton: TextView
    /**
     * Per-target action taken from TargetInfo in setInfo; it is replaced on every setInfo call and
     * is null until the first one.
     */
    private var nextButtonCallback: (() -> Unit)? = null

    // координаты нашего элемента. Нужны, для вычисления позиции нашего оверлея
    private lateinit var targetCoordinates: TargetCoordinates

    // параметры
    private lateinit var position: Position
    private lateinit var align: Align

    /**
     * Holds the current fade so that show and hide can each pass the previous animator to
     * cancelAll before replacing it.
     */
    private var animator: ObjectAnimator? = null

    private var clickListener: ClickListener? = null

    init {
        setWillNotDraw(true)
        initLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching the view is what starts the fade-in, so it must be added to its parent only
        // after setInfo has run.
        show()
    }

    private fun initLayout() {
        inflate(context, R.layout.spotlight_overlay, this)

        background = ContextCompat.getDrawable(context, R.drawable.spotlight_layout)
        // Starts fully transparent so that show can fade it from 0 to 1.
        alpha = VIEW_INVISIBLE
        with(context.resources) {
            setPadding(
                getDimension(R.dimen.size_24dp).toInt(),
                getDimension(R.dimen.size_24dp).toInt(),
                getDimension(R.dimen.size_24dp).toInt(),
                getDimension(R.dimen.size_16dp).toInt()
            )
        }

        title = findViewById(R.id.spotlightTitle)
        desc = findViewById(R.id.spotlightDesc)
        step = findViewById(R.id.step)
        skipButton = findViewById(R.id.buttonSkip)
        nextButton = findViewById(R.id.buttonNext)

        skipButton.setOnClickListener { clickListener?.onSkipClick() }
        // The per-target callback runs before the listener's onNextClick on each click.
        nextButton.setOnClickListener {
            nextButtonCallback?.invoke()
            clickListener?.onNextClick()
        }

        // The overlay is sized to its content; onLayout only moves its bounds and x, never its
        // size.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * устанавливаем всю вью информацию
     * */
    fun setInfo(targetInfo: TargetInfo) {
        // информация текстового поля
        targetInfo.uiInfo.run {
            this@SpotlightOverlay.title.text = this.title
            // For TargetIndexImpl, index and count fill the format string's two arguments in that
            // order, e.g. 2 and 5 for the second of five steps; TargetIndexEmpty leaves the
            // counter blank.
            step.text = when (val index = targetInfo.index) {
                is TargetIndexImpl -> {
                    val res = resources.getString(R.string.spotlight_step)
                    String.format(res, index.index, index.count)
                }
                TargetIndexEmpty -> EMPTY
            }
            this@SpotlightOverlay.desc.text = this.desc
            skipButton.text = this.skipBtnTitle
            nextButton.text = this.nextBtnTitle

            // An empty button title sets that button to GONE, so it takes no space and cannot be
            // clicked.
            nextButton.visibility = if (this.nextBtnTitle.isNotEmpty()) View.VISIBLE else View.GONE
            skipButton.visibility = if (this.skipBtnTitle.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // These three fields are read only by onLayout, so a new setInfo takes effect on the next
        // layout pass.
        targetCoordinates = targetInfo.coordinates
        position = targetInfo.uiInfo.position
        align = targetInfo.uiInfo.align

        nextButtonCallback = targetInfo.uiInfo.onNextClick
    }

    /**
     * Метод для вычисления позиции спотлайт бокса
     * */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // высота до перестановки границ
        val overlayHeight = height
        // 16dp converted to pixels, e.g. 48 px at density 3; only START and END use it.
        val margin = resources.getDimension(R.dimen.size_16dp).toInt()

        when (val target = targetCoordinates) {
            // Если таргет view координаты отсутсвуют (не найдена)
            is NoTargetCoordinates -> {
                // The parent is cast without a check, so layout assumes the overlay sits directly
                // in a ViewGroup.
                val parentView = parent as ViewGroup
                // вычисляем координате нашей view. По центру parent-а
                x = (parentView.width - width) / 2f
                // центр по высоте для родителя
                y = (parentView.height - overlayHeight) / 2f
            }
            is TargetCoordinatesImpl -> {
                when(position) {
                    Position.TOP -> {
                        // TOP puts the bottom edge 64 px above the target's top, then derives top
                        // from the saved height. A target top of 500 and a height of 200 give
                        // bottom 436 and top 236. Setting bottom first changes height, which is
                        // why overlayHeight was read before.
                        this.bottom = target.coordinates.top - DISTANCE_BETWEEN_OVERLAY_AND_TARGET
                        this.top = this.bottom - overlayHeight
                    }
                    Position.BOTTOM -> {
                        // BOTTOM mirrors TOP: with a target bottom of 800 and a height of 200, top
                        // becomes 864 and bottom 1064.
                        this.top = target.coordinates.bottom + DISTANCE_BETWEEN_OVERLAY_AND_TARGET
                        this.bottom = this.top + overlayHeight
                    }
                }
            }
        }

        val parentView = parent as ViewGroup
        // выставляем выравнивание
        val alignedX = when (align) {
            // With parent x 0, parent width 1080, overlay width 600 and margin 48, START gives 48,
            // END 432 and CENTER 240.
            Align.START -> parentView.x + margin
            Align.END -> parentView.x + parentView.width - width - margin
            // CENTER has no margin and can go negative: a width of 1200 in a 1080 parent gives
            // -60, which the max below raises to parentView.x.
            Align.CENTER -> (parentView.width - width) / 2f
        }

        // защита, от выходы за левый
        x = max(parentView.x, alignedX)
    }

    // анимация для отображения контента нашего view в виде спотлайта
    private fun show() {

        animator?.cancelAll()
        // Animates from the current alpha rather than from 0, so a show that starts during a
        // partial hide continues from that value.
        animator = ObjectAnimator.ofFloat(this, ConstraintLayout.ALPHA, alpha, VIEW_VISIBLE).apply {
            duration = ANIM_DURATION

            // кнопки неактивны во время анимации
            addListener(onStart = {
                skipButton.isEnabled = false
                nextButton.isEnabled = false
            })
            addListener(
                onEnd = {
                    skipButton.isEnabled = true
                    nextButton.isEnabled = true
                }
            )
        }
        animator!!.start()
    }

    // анимация для скрытия контента нашего view в виде спотлайта
    fun hide() {

        animator?.cancelAll()
        // On end, the buttons are enabled again and the overlay detaches itself from a ViewGroup
        // parent. Adding it back later fades it in again through onAttachedToWindow.
        animator = ObjectAnimator.ofFloat(this, ConstraintLayout.ALPHA, alpha, VIEW_INVISIBLE).apply {
            duration = ANIM_DURATION
            // кнопки неактивны во время анимации
            addListener(onStart = {
                skipButton.isEnabled = false
                nextButton.isEnabled = false
            })

            addListener(
                onEnd = {
                    skipButton.isEnabled = true
                    nextButton.isEnabled = true
                    (parent as? ViewGroup)?.removeView(this@SpotlightOverlay)
                }
            )
        }
        animator!!.start()
    }

    // сеттер слушателя на нажатия
    fun setClickListener(clickListener: ClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.clickListener = clickListener
    }

    // параметры выравнивания по горизонтали
    enum class Align {
        /**
         * START and END keep the margin from the parent's edges; CENTER centers within the
         * parent's width.
         */
        START, CENTER, END
    }

    // параметры позиции нашего спотлайта (применяется от таргета)
    enum class Position {
        /**
         * Side of the target to place the overlay on; it is ignored when the coordinates are
         * NoTargetCoordinates.
         */
        TOP, BOTTOM
    }

    /**
     * onNextClick is called after the per-target next callback; skip has no per-target callback.
     */
    interface ClickListener {
        // по нажатию дальше
        fun onNextClick()

        // пропустить
        fun onSkipClick()
    }
}

// Расстояние между оверлеем и элементом. Точнее его края
private const val DISTANCE_BETWEEN_OVERLAY_AND_TARGET = 64

// view по умолчанию не видна
private const val VIEW_INVISIBLE = 0f

// view видна
private const val VIEW_VISIBLE = 1f

// пустая строка
private const val EMPTY = ""
