/*
 * Binds one command row of the list and runs its animations: a pulsing icon while the command is
 * ongoing, and a slide-and-fade swap between the SMS button and the drag handle when edit mode
 * changes. bind stores the item that the touch and SMS listeners read later. It also sets the
 * row's size and either animates or snaps the icons, depending on the payload. The owner must
 * forward onViewAttachedToWindow and onViewDetachedFromWindow. That restarts the endless pulse
 * when the row comes back and stops every animator when it leaves.
 */
package ru.bravania.app.feature.device.commands

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View.ALPHA
import android.view.View.GONE
import android.view.View.TRANSLATION_X
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterCommandItemBinding
import ru.bravania.sdk.cmd.domain.model.SmsEmpty

/**
 * The touch listener below consumes every event itself, so the row has no separate click handling.
 */
@SuppressLint("ClickableViewAccessibility")
class CommandViewHolder(private val binding: AdapterCommandItemBinding,
                                 listener: Listener?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind. While it is null, the touch and SMS listeners do nothing.
     */
    private var item: ItemCmd? = null

    private var editModeAnimatorSet: AnimatorSet? = null
    private var smsIconAnimatorSet: AnimatorSet? = null

    /**
     * Pulses the icon alpha from 1 to 0.2 and back every 500 ms, without end, until cancelled. On
     * cancel the icon returns to full alpha, so a stopped pulse never leaves it dimmed.
     */
    private val animator: ObjectAnimator = ObjectAnimator
            .ofFloat(binding.iconView, ALPHA, COMMAND_ICON_ALPHA_MAX, COMMAND_ICON_ALPHA_MIN).apply {
                duration = HIGHLIGHT_DURATION
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator?) = Unit

                    override fun onAnimationEnd(animation: Animator?) = Unit

                    override fun onAnimationCancel(animation: Animator?) {
                        binding.iconView.alpha = MAX_ALPHA
                    }

                    override fun onAnimationStart(animation: Animator?) = Unit
                })
            }

    init {
        // Returns true for every event, so the row takes all touches. The pressed look is set on
        // DOWN and cleared on UP, CANCEL or MOVE, so any move drops it. Outside edit mode a tap
        // reports on UP. In edit mode only fixed-position items report, on DOWN; movable ones get
        // no callback here.
        itemView.setOnTouchListener { view, event ->
            item?.run {
                if (event.action == ACTION_DOWN) {
                    view.isPressed = true
                }
                if (!editing) {
                    if (event.action == ACTION_UP) {
                        listener?.onItemClick(adapterPosition, this)
                    }
                } else {
                    if (hasFixedPosition && event.action == ACTION_DOWN) {
                        listener?.onNotDraggableItemClick(adapterPosition, this)
                    }
                }
                if (event.action == ACTION_UP ||
                        event.action == ACTION_CANCEL ||
                        event.action == ACTION_MOVE) {
                    view.isPressed = false
                }
            }
            true
        }

        binding.sms.setOnClickListener {
            item?.run {
                listener?.onSendSmsClick(this)
            }
        }
    }

    fun onViewAttachedToWindow() {
        handleCmdOngoingAnimation()
    }

    /**
     * Cancels the infinite pulse, which would otherwise keep running off screen, and any edit-mode
     * transition still in progress.
     */
    fun onViewDetachedFromWindow() {
        animator.cancel()
        editModeAnimatorSet?.cancel()
        smsIconAnimatorSet?.cancel()
    }

    /**
     * Keeps the pulse in step with item.ongoing. The running checks stop a repeated bind from
     * restarting a pulse that is already running.
     */
    private fun handleCmdOngoingAnimation() {
        val isOngoing = item?.ongoing == true
        if (isOngoing) {
            animator.startIfNotRunning()
        } else {
            animator.cancelIfRunning()
        }
    }

    /**
     * Stores the item, sets the row size and syncs the pulse. An EditMode payload animates the
     * icons from the old mode into the new one. Any other payload sets their final state at once,
     * with translation reset to 0.
     */
    fun bind(item: ItemCmd, commandChangePayload: CommandChangePayload) = with(binding) {
        this@CommandViewHolder.item = item

        // Inside with(binding), this is the binding, so this line sets the layout's item variable,
        // not the holder's field.
        this.item = item

        hideElementIfNeeded(item)

        handleCmdOngoingAnimation()

        when (commandChangePayload) {
            is CommandChangePayload.EditMode -> {
                animateSmsIcon(item)
                animateDragIcon(item)
            }

            else -> {
                // In edit mode the drag handle shows at full alpha and the SMS button is gone.
                // Otherwise the handle is gone, and the SMS button shows only when item.sms is not
                // SmsEmpty.
                dragIconView.apply {
                    alpha = if (item.editing) MAX_ALPHA else MIN_ALPHA
                    translationX = DEFAULT_TRANSLATION
                    visibility = if (item.editing) VISIBLE else GONE
                }

                sms.apply {
                    alpha = if (item.editing) MIN_ALPHA else MAX_ALPHA
                    translationX = DEFAULT_TRANSLATION
                    visibility = if (!item.editing && item.sms !is SmsEmpty) VISIBLE else GONE
                }
            }
        }
    }

    // Unnamed commands and fixed commands already shown on the control screen take no space in the list
    private fun hideElementIfNeeded(item: ItemCmd) {
        // The range 0..2 gives first 0 and last 2. A named fixed item at position 1 is hidden,
        // while one at position 3 stays.
        val firstCommandInArow = COMMANDS_ON_CONTROL_SCREEN_INDEXES.first
        val lastCommandInArow = COMMANDS_ON_CONTROL_SCREEN_INDEXES.last
        val position = item.position
        val shouldHideCommandOnControlScreen = item.name.isNotEmpty() && item.hasFixedPosition
                && position in firstCommandInArow..lastCommandInArow
        // Shown rows get new MATCH_PARENT by WRAP_CONTENT params, which also undoes a zero height
        // left on a recycled view. Hidden rows keep their params but with height 0.
        if (item.name.isNotEmpty() && !shouldHideCommandOnControlScreen) {
            itemView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        } else {
            itemView.layoutParams = itemView.layoutParams.apply {
                height = ZERO
            }
        }
    }

    /**
     * Entering edit mode fades the SMS button from 1 to 0 while it slides from 0 to minus its
     * width, then sets it GONE at the end. For a 48 px button it slides from 0 to -48. Leaving
     * edit mode runs the reverse, sliding in from plus its width. Visibility is set at the start,
     * so the button is seen as it moves.
     */
    private fun animateSmsIcon(item: ItemCmd) = with(binding) {
        // The previous set is cancelled before it is replaced, so two sets never drive the same
        // alpha and translation at once.
        smsIconAnimatorSet?.cancel()
        smsIconAnimatorSet = null
        smsIconAnimatorSet = AnimatorSet()

        val animatorAlpha = ObjectAnimator.ofFloat(sms, ALPHA,
                if (item.editing) MAX_ALPHA else MIN_ALPHA,
                if (item.editing) MIN_ALPHA else MAX_ALPHA
        )

        val animatorTransition = ObjectAnimator.ofFloat(sms, TRANSLATION_X,
                if (item.editing) DEFAULT_TRANSLATION else sms.measuredWidth.toFloat(),
                if (item.editing) -sms.measuredWidth.toFloat() else DEFAULT_TRANSLATION
        )

        smsIconAnimatorSet?.run {
            playTogether(animatorAlpha, animatorTransition)
            duration = EDIT_ICON_ANIMATION_DURATION

            if (item.editing) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) = Unit

                    override fun onAnimationEnd(animation: Animator?) {
                        sms.visibility = GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) = Unit

                    override fun onAnimationStart(animation: Animator?) = Unit
                })
            } else {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) = Unit

                    override fun onAnimationEnd(animation: Animator?) = Unit

                    override fun onAnimationCancel(animation: Animator?) = Unit

                    override fun onAnimationStart(animation: Animator?) {
                        sms.visibility = if (item.sms !is SmsEmpty) VISIBLE else GONE
                    }
                })
            }
            start()
        }
    }

    /**
     * Mirrors animateSmsIcon in the other direction. Entering edit mode makes the handle VISIBLE
     * at the start, slides it from plus its width to 0 and fades it from 0 to 1. Leaving slides it
     * from 0 to minus its width, fades it out and sets it GONE at the end.
     */
    private fun animateDragIcon(item: ItemCmd) = with(binding) {
        // A handle that was GONE may never have been measured. A width of 0 would make the slide
        // distance 0, so the handle is measured here when needed.
        if (dragIconView.measuredWidth == 0) {
            dragIconView.measure(WRAP_CONTENT, WRAP_CONTENT)
        }

        editModeAnimatorSet?.cancel()
        editModeAnimatorSet = null
        editModeAnimatorSet = AnimatorSet()

        val animatorAlpha = ObjectAnimator.ofFloat(dragIconView, ALPHA,
                if (item.editing) MIN_ALPHA else MAX_ALPHA,
                if (item.editing) MAX_ALPHA else MIN_ALPHA
        )

        val animatorTransition = ObjectAnimator.ofFloat(dragIconView, TRANSLATION_X,
                if (item.editing) dragIconView.measuredWidth.toFloat() else DEFAULT_TRANSLATION,
                if (item.editing) DEFAULT_TRANSLATION else -dragIconView.measuredWidth.toFloat()
        )

        editModeAnimatorSet?.run {
            playTogether(animatorAlpha, animatorTransition)
            duration = EDIT_ICON_ANIMATION_DURATION

            if (item.editing) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) = Unit

                    override fun onAnimationEnd(animation: Animator?) = Unit

                    override fun onAnimationCancel(animation: Animator?) = Unit

                    override fun onAnimationStart(animation: Animator?) {
                        dragIconView.visibility = VISIBLE
                    }
                })
            } else {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) = Unit

                    override fun onAnimationEnd(animation: Animator?) {
                        dragIconView.visibility = GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) = Unit

                    override fun onAnimationStart(animation: Animator?) = Unit
                })
            }
            start()
        }
    }

    /**
     * False when no item is bound or the item has a fixed position, so only bound, movable
     * commands can be dragged.
     */
    fun isDraggable(): Boolean =
            item?.hasFixedPosition == false
}
