/*
 * Delivers image indexes to a listener on the Android main thread, each after a delay from
 * HolidayModeRandomizer. startGeneration walks the given indexes one at a time on a dedicated
 * single thread, and scheduleNextImage later re-delivers a single index after another delay. An
 * AtomicBoolean gates both: scheduleNextImage does nothing until generation has started, and
 * stopGeneration releases the shared subscription holder and clears the flag so generation can
 * start again.
 */
package ru.bravania.app.holiday.generator

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import ru.bravania.app.holiday.HolidayModeRandomizer
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables

private const val TAG = "HolidayModeImageGenerator"

private const val ID_GENERATE = 1

private const val ID_SCHEDULE_NEXT = 2

class HolidayModeImageGenerator {

    private val generationScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val uiScheduler = AndroidSchedulers.mainThread()

    private val running = AtomicBoolean(false)

    private val disposables = Disposables()

    /**
     * Read on the main thread as each index arrives; an index delivered while no listener is set
     * is dropped.
     */
    private var listener: OnGeneratedListener? = null

    fun startGeneration(indexes: List<Int>) {
        // compareAndSet makes a repeat call a no-op while running, so only one generation chain
        // exists until stopGeneration.
        if (running.compareAndSet(false, true)) {
            disposables.add(
                ID_GENERATE,
                Flowable.fromIterable(indexes)
                    .doOnSubscribe {
                        SLog.v(TAG, "[startGeneration] indexes: %s", indexes)
                    }
                    .concatMapSingle { index ->
                        Single.timer(HolidayModeRandomizer.getGenerationDelay(), TimeUnit.MILLISECONDS)
                            .map { index }
                    }
                    .subscribeOn(generationScheduler)
                    .observeOn(uiScheduler)
                    .doOnNext {
                        SLog.v(TAG, "[startGeneration] succeed: %s", it)
                    }
                    .subscribe(
                        Consumer { listener?.onGenerated(it) },
                        Consumer { SLog.e(TAG, "[startGeneration] failed: %s", it) }
                    )
            )
        }
    }

    fun stopGeneration() {
        if (running.compareAndSet(true, false)) {
            SLog.v(TAG, "[stopGeneration] no args")
            disposables.release()
        }
    }

    fun scheduleNextImage(index: Int) {
        // When generation is not running the call is ignored, so no delayed delivery is queued
        // after stopGeneration.
        if (running.get()) {
            // one subscription slot per image index
            disposables.add(
                ID_SCHEDULE_NEXT + index,
                Single.timer(HolidayModeRandomizer.getGenerationDelay(), TimeUnit.MILLISECONDS)
                    .doOnSubscribe {
                        SLog.v(TAG, "[scheduleNextImage] index: %s", index)
                    }
                    .observeOn(uiScheduler)
                    .subscribe(
                        Consumer { listener?.onGenerated(index) },
                        Consumer { SLog.e(TAG, "[scheduleNextImage] failed: %s", it) }
                    )
            )
        }
    }

    fun setOnGeneratedListener(listener: OnGeneratedListener) {
        this.listener = listener
    }

}
