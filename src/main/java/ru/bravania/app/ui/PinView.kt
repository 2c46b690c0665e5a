/*
 * Shows four PIN dots that fill as digits are entered, with a tint and an animation for each
 * PinViewState. The animations are loaded when the view attaches and dropped on detach, so
 * setPinViewState called while detached changes only the tint. Every state change cancels the
 * running animation before starting the next.
 */
package ru.bravania.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import ru.bravania.app.R
import ru.bravania.app.databinding.LayoutPinBinding
import ru.bravania.lib.std.android.getThemeColor

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutPinBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_pin,
        this,
        true
    )
    private var pulseAnim: Animation? = null
    private var shakeAnim: Animation? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shakeAnim = AnimationUtils.loadAnimation(context.applicationContext, R.anim.anim_shake)
        pulseAnim = AnimationUtils.loadAnimation(context.applicationContext, R.anim.anim_pulse)
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the fields are cleared, because cancelAnimation reaches the animations
        // only through these fields.
        cancelAnimation()
        shakeAnim = null
        pulseAnim = null
        super.onDetachedFromWindow()
    }

    /**
     * Only the first four characters count, and only whether each exists: "12" fills pin1 and pin2
     * and empties pin3 and pin4, and characters past the fourth are ignored.
     */
    fun setPin(pin: String) {
        setPinResource(binding.pin1, pin.getOrNull(0))
        setPinResource(binding.pin2, pin.getOrNull(1))
        setPinResource(binding.pin3, pin.getOrNull(2))
        setPinResource(binding.pin4, pin.getOrNull(3))
    }

    fun setPinViewState(state: PinViewState) {
        // ERROR tints the dots with unreadIndicatorColor; IDLE and IN_PROGRESS use colorLight.
        val tintColor = when (state) {
            PinViewState.ERROR -> context.getThemeColor(R.attr.unreadIndicatorColor)
            else -> context.getThemeColor(R.attr.colorLight)
        }
        setTint(binding.pin1, tintColor)
        setTint(binding.pin2, tintColor)
        setTint(binding.pin3, tintColor)
        setTint(binding.pin4, tintColor)

        // Clears any earlier pulse or shake, so the new state's animation starts from its
        // beginning and IDLE is left with none.
        cancelAnimation()
        when (state) {
            PinViewState.IN_PROGRESS -> {
                pulseAnim?.let(binding.pinContainer::startAnimation)
            }
            PinViewState.ERROR -> {
                shakeAnim?.let(binding.pinContainer::startAnimation)
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun cancelAnimation() {
        shakeAnim?.cancel()
        // Reset after cancel rewinds each animation so that the next startAnimation plays it from
        // the start.
        shakeAnim?.reset()
        pulseAnim?.cancel()
        pulseAnim?.reset()
        binding.pinContainer.clearAnimation()
    }
}
