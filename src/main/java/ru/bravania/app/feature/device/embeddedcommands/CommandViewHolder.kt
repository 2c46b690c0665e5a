/*
 * Shows one command row and pulses its icon while the command is ongoing. Bind and window attach
 * start or stop the pulse from the bound item's ongoing flag, and detach always cancels it. Row
 * and SMS-button taps pass the bound item to the listener; they do nothing before the first bind
 * or when there is no listener.
 */
package ru.bravania.app.feature.device.embeddedcommands

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.commands.ItemCmd
import ru.bravania.app.feature.device.databinding.AdapterEmbeddedCommandItemBinding
import ru.bravania.sdk.cmd.domain.model.SmsEmpty

class CommandViewHolder(
    private val binding: AdapterEmbeddedCommandItemBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemCmd? = null

    private val animator: ObjectAnimator

    init {
        // Reverse mode with infinite repeats fades the icon down over 500 ms and back up over 500
        // ms, until it is cancelled.
        animator = ObjectAnimator.ofFloat(binding.iconView, View.ALPHA, MAX_ALPHA, COMMAND_ICON_ALPHA_MIN).apply {
            duration = HIGHLIGHT_DURATION
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                // Restores full opacity so a cancelled pulse never leaves the icon dimmed partway.
                override fun onAnimationCancel(animation: Animator?) {
                    binding.iconView.alpha = MAX_ALPHA
                }
            })
        }

        binding.root.setOnClickListener {
            item?.takeIf { listener != null }?.let {
                listener!!.onItemClick(it)
            }
        }
        binding.sms.setOnClickListener {
            item?.takeIf { listener != null }?.let {
                listener!!.onSendSmsClick(it)
            }
        }
    }

    fun onViewAttachedToWindow() {
        handleCmdOngoingAnimation()
    }

    fun onViewDetachedFromWindow() {
        animator.cancel()
    }

    fun bind(item: ItemCmd) {
        // Stored first because the animation check and the click handlers read this field, not the
        // argument.
        this.item = item

        binding.item = item
        handleCmdOngoingAnimation()

        // Alpha and translation are reset on every bind, so a reused row starts from the default
        // state whatever was set on it before.
        binding.sms.apply {
            alpha = MAX_ALPHA
            translationX = DEFAULT_TRANSLATION
            isVisible = item.sms !is SmsEmpty
        }
    }

    private fun handleCmdOngoingAnimation() {
        // A null item, before any bind, counts as not ongoing.
        val shouldAnimate = item?.ongoing == true

        if (shouldAnimate) {
            animator.startIfNotRunning()
        } else {
            animator.cancelIfRunning()
        }
    }
}
