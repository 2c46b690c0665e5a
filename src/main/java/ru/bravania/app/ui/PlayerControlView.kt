/*
 * Overlays play and fullscreen buttons on a player and fades them in and out. A tap on the layout
 * itself toggles between show() and hide(). Each cancels any running fade first and animates from
 * the buttons' current alpha, so reversing mid-fade does not jump. Setting isPlaying to true arms
 * a timer that calls hide() on the main thread, and setting it to false disarms it. isShowing is
 * changed only by the animator callbacks, and button clicks go to the listener given to
 * setListener.
 */
package ru.bravania.app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.bravania.app.R
import ru.bravania.app.databinding.LayoutPlayerControlsBinding
import ru.bravania.lib.std.android.getThemeResId

private const val ALPHA_HIDDEN = 0f
private const val ALPHA_VISIBLE = 1f
private const val ANIMATION_DURATION_MS = 300L
/**
 * The wait before auto-hide, restarted from zero on every hideWithDelay call.
 */
private const val AUTO_HIDE_DELAY_MS = 3000L

class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The current show or hide fade; it is cancelled through cancelAnimator before a new one is
     * assigned.
     */
    private var animator: Animator? = null
    /**
     * The pending auto-hide timer, disposed when a new one is armed, on pause and on detach, so
     * only one hide is queued.
     */
    private var disposable: Disposable? = null

    private var listener: PlayerControlListener? = null
    private var binding: LayoutPlayerControlsBinding
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()

    var isPlaying: Boolean = false
        set(value) {
            binding.play.setImageResource(if (value) context.getThemeResId(R.attr.visionPauseIcon) else context.getThemeResId(R.attr.visionPlayIcon))
            // Playing starts the countdown even if the controls are already visible; pausing drops
            // it so the controls stay up.
            if (value) {
                hideWithDelay()
            } else {
                disposable?.dispose()
            }
            field = value
        }

    var isFullScreen: Boolean = false
        set(value) {
            binding.fullscreen.setImageResource(if (value) context.getThemeResId(R.attr.fullscreenExitIcon) else context.getThemeResId(R.attr.fullscreenEnterIcon))
            field = value
        }

    var isShowing: Boolean = false
        private set

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_player_controls, this, true)
        binding.play.setOnClickListener {
            listener?.onPlayClick()
        }
        binding.fullscreen.setOnClickListener {
            listener?.onFullScreenClick()
        }

        // Hidden buttons are GONE and take no touches, so a tap lands here and brings them back.
        setOnClickListener {
            if (!isShowing) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing the timer keeps a late hide() from touching views after detach.
        cancelAnimator()
        disposable?.dispose()
    }

    private fun cancelAnimator() {
        // cancel() runs before removeAllListeners(), so a hide fade's onAnimationCancel still runs
        // and leaves isShowing false with the views GONE.
        animator?.cancel()
        animator?.removeAllListeners()
        animator = null
    }

    fun setListener(listener: PlayerControlListener) {
        this.listener = listener
    }

    fun show() {
        cancelAnimator()
        animator = getShowAnimator().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    // Auto-hide only while playing; a paused player keeps the controls visible
                    // until tapped.
                    if (isPlaying) {
                        hideWithDelay()
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
        }.also { it.start() }
    }

    fun hide() {
        cancelAnimator()
        animator = getHideAnimator().also { it.start() }
    }

    private fun hideWithDelay() {
        disposable?.dispose()
        // Completable.timer emits on RxJava's computation scheduler, so observeOn moves hide() to
        // the main thread where views may be changed.
        disposable = Completable.timer(AUTO_HIDE_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .subscribe {
                hide()
            }
    }

    private fun getShowAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            duration = ANIMATION_DURATION_MS
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                // Views become VISIBLE before fading in. Because each fade starts from the current
                // alpha, a hide cancelled at 0.4 resumes as 0.4 to 1 over 300 ms.
                override fun onAnimationStart(animation: Animator?) {
                    isShowing = true
                    setViewsVisible(true)
                }
            })
            playTogether(
                ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, binding.overlay.alpha, ALPHA_VISIBLE),
                ObjectAnimator.ofFloat(binding.play, View.ALPHA, binding.play.alpha, ALPHA_VISIBLE),
                ObjectAnimator.ofFloat(binding.fullscreen, View.ALPHA, binding.fullscreen.alpha, ALPHA_VISIBLE)
            )
            start()
        }
    }

    private fun getHideAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            duration = ANIMATION_DURATION_MS
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    setViewsVisible(false)
                    isShowing = false
                }

                // When show() cancels a hide, this marks the views hidden, and the new show fade's
                // start callback then makes them visible again.
                override fun onAnimationCancel(animation: Animator?) {
                    setViewsVisible(false)
                    isShowing = false
                }
            })
            playTogether(
                ObjectAnimator.ofFloat(binding.overlay, View.ALPHA, binding.overlay.alpha, ALPHA_HIDDEN),
                ObjectAnimator.ofFloat(binding.play, View.ALPHA, binding.play.alpha, ALPHA_HIDDEN),
                ObjectAnimator.ofFloat(binding.fullscreen, View.ALPHA, binding.fullscreen.alpha, ALPHA_HIDDEN)
            )
        }
    }

    private fun setViewsVisible(visible: Boolean) {
        binding.play.visibility = if (visible) View.VISIBLE else View.GONE
        binding.fullscreen.visibility = if (visible) View.VISIBLE else View.GONE
        binding.overlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
