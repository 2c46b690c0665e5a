/*
 * Plays a hint animation on a ViewPager2 by faking a drag. After a delay, the pager is dragged by
 * half its width over 60 frames of 16 ms. After a pause it is dragged back by the same amount, and
 * then the fake drag ends. totalOffset records how far the pager has moved, so that the hide phase
 * and stop() undo only what the show phase applied. start() waits for layout when needed, because
 * the offsets come from measuredWidth.
 */
package ru.bravania.app.feature.device.control.scroll

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog

class ViewPagerScroller(
    private val viewPager: ViewPager2,
) {

    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()

    private var disposable: Disposable? = null
    private var totalOffset: Float = 0F

    fun start() {
        SLog.v(TAG, "[start] no args")

        // The animation only runs when the user can swipe the pager and it is on the first page.
        if (!viewPager.isUserInputEnabled) {
            SLog.w(TAG, "[start] rejected (user input is disabled)")
            return
        }

        // Before layout, measuredWidth is zero, which would make every step zero, so the animation
        // waits for the first layout pass.
        if (viewPager.isLaidOut && !viewPager.isLayoutRequested) {
            if (viewPager.currentItem == FIRST_INDEX) {
                startShowAnimation()
            }
        } else {
            viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself, so one start() call reacts to only one layout
                    // change.
                    v?.removeOnLayoutChangeListener(this)
                    if (viewPager.currentItem == FIRST_INDEX) {
                        startShowAnimation()
                    }
                }
            })
        }
    }

    private fun startShowAnimation() {
        SLog.v(TAG, "[startShowAnimation] no args")
        // Example: with a width of 1080, maxOffset is 540 and the step is 9, so 60 frames reach
        // 540 exactly.
        val maxOffset = getMaxOffset()
        val stepOffset = getViewPagerOffsetPerSecond()

        disposable?.dispose()
        disposable = Single
            .timer(FIRST_DELAY_MS, TimeUnit.MILLISECONDS, uiScheduler)
            .doOnSuccess {
                // fakeDragBy only moves the pager while a fake drag is active, so the drag begins
                // before any frame is emitted.
                viewPager.beginFakeDrag()
            }
            .flatMapPublisher {
                Flowable.range(ZERO, FRAMES_PER_SECOND)
            }
            .concatMapSingle {
                // concatMapSingle waits for each 16 ms timer in turn, which spaces the 60 frames
                // over about 960 ms.
                Single.timer(FRAME_TIME_MS, TimeUnit.MILLISECONDS)
            }
            .observeOn(uiScheduler)
            .doOnComplete {
                SLog.v(TAG, "[startShowAnimation] completed")
            }
            .doOnComplete {
                // The fake drag stays open through the pause, so the hide phase drags back from
                // the same position.
                startHideAnimation()
            }
            .subscribe(
                {
                    if (totalOffset < maxOffset) {
                        // totalOffset only grows when the drag was actually applied, so it matches
                        // the real displacement.
                        if (viewPager.fakeDragBy(-stepOffset)) {
                            totalOffset += stepOffset
                        }
                    }
                },
                { e ->
                    SLog.e(TAG, "[startShowAnimation] failed: %s", e)
                },
            )
    }

    private fun startHideAnimation() {
        SLog.v(TAG, "[startHideAnimation] no args")
        val stepOffset = getViewPagerOffsetPerSecond()

        disposable?.dispose()
        disposable = Single
            .timer(SECOND_DELAY_MS, TimeUnit.MILLISECONDS)
            .flatMapPublisher {
                Flowable.range(ZERO, FRAMES_PER_SECOND)
            }
            .concatMapSingle {
                Single.timer(FRAME_TIME_MS, TimeUnit.MILLISECONDS)
            }
            .observeOn(uiScheduler)
            .doOnComplete {
                SLog.v(TAG, "[startHideAnimation] completed")
            }
            .doFinally {
                // doFinally ends the drag on completion, on error or on dispose.
                viewPager.endFakeDrag()
            }
            .subscribe(
                {
                    if (totalOffset > 0F) {
                        // The hide phase drags the opposite way to the show phase until
                        // totalOffset falls back to zero.
                        if (viewPager.fakeDragBy(stepOffset)) {
                            totalOffset -= stepOffset
                        }
                    }
                },
                { e ->
                    SLog.e(TAG, "[startHideAnimation] failed: %s", e)
                },
            )
    }

    fun stop() {
        // A null disposable also passes this check, because null != true evaluates to true.
        if (viewPager.isFakeDragging || disposable?.isDisposed != true) {
            SLog.v(TAG, "[stop] no args")
            // Drag back by the accumulated offset to restore the page position
            viewPager.fakeDragBy(totalOffset)
            viewPager.endFakeDrag()
            // totalOffset is reset, so that the next start() begins counting from zero.
            totalOffset = 0F
            disposable?.dispose()
        }
    }

    private fun getMaxOffset(): Float {
        return viewPager.measuredWidth / 2F
    }

    private fun getViewPagerOffsetPerSecond(): Float {
        // Half the width is divided into FRAMES_PER_SECOND equal steps, so that one phase covers
        // exactly maxOffset.
        return (viewPager.measuredWidth / 2F) / FRAMES_PER_SECOND.toFloat()
    }
}
