/*
 * Shared constants, the default single-thread scheduler and the duplicate-skipping publish helper
 * used by DeviceLooperImpl.
 */
@file:JvmName("DeviceLooperImplKt")

package ru.bravania.lib.slnet.looper

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executors
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.CustomThreadFactory

internal const val TAG = "DeviceLooper"

/**
 * Keys under which the looper keeps its fetch subscription and its pending scheduled poll.
 */
internal const val ID_DEVICE = 1
internal const val ID_SCHEDULE = 2

internal const val DEFAULT_PERIOD = 3000L
internal const val FORCE_UPDATE_THRESHOLD = 200L

internal const val DEVICE_ID_UNDEFINED = -1L

/**
 * Backed by one thread, so work on this scheduler runs one task at a time.
 */
internal val SCHEDULER: Scheduler = (Executors.newSingleThreadExecutor(
    CustomThreadFactory("slnet-looper")
)).let {
    Schedulers.from(it)
}

internal infix fun BehaviorSubject<LooperState>.publish(state: LooperState) = this.apply {
    value.also { current ->
        if (current != state) {
            onNext(state)
            SLog.i(TAG, "[publish] %s <= %s", state, current)
        } else {
            SLog.w(TAG, "[publish] rejected (already contains same state)")
        }
    }
}
