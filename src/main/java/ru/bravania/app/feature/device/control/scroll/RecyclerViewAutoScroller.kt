/*
 * Runs a short demo scroll on a RecyclerView: after a delay, a main-thread timer ticks a fixed
 * number of times, and each tick smooth-scrolls toward whichever end of the list is not fully
 * shown. start() disposes any earlier run before subscribing, and stop() disposes the current one.
 */
package ru.bravania.app.feature.device.control.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class RecyclerViewAutoScroller(
    private val recyclerView: RecyclerView,
) {

    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
    private var disposable: Disposable? = null

    fun start() {
        disposable?.dispose()

        // With the shared constants, the ticks fire at 2000 ms and 3500 ms, so a list starting at
        // the top scrolls to its end and then back to position 0.
        disposable = Flowable
            .interval(INITIAL_DELAY, PERIOD, TimeUnit.MILLISECONDS, uiScheduler)
            .take(SCROLL_COUNT)
            .subscribeBy(
                onNext = {
                    scroll()
                },
            )
    }

    fun stop() {
        disposable?.dispose()
    }

    private fun scroll() {
        // A missing adapter counts as zero items, so nothing scrolls.
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count == 0) {
            return
        }

        val lastIndex = count - 1
        // Layout managers that are not LinearLayoutManager are skipped without scrolling.
        val layoutManger = recyclerView.layoutManager as? LinearLayoutManager
        layoutManger?.let { manager ->
            val firstCompletelyVisible = manager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()
            // Scrolling back to the top is checked first, so a list showing neither end fully
            // returns to position 0.
            if (firstCompletelyVisible > 0) {
                recyclerView.smoothScrollToPosition(0)
            } else if (lastCompletelyVisible < lastIndex) {
                recyclerView.smoothScrollToPosition(lastIndex)
            }
        }
    }
}
