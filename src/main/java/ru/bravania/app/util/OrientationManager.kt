package ru.bravania.app.util

import io.reactivex.Flowable

/**
 * Emits ActivityInfo screen orientation constants the application should switch to.
 */
interface OrientationManager {
    /**
     * @return [Flowable] with target orientation of the application.
     * If screen orientation lock is enabled in device settings, you will never receive anything in the [Flowable].
     */
    fun getTargetOrientation(): Flowable<Int>
}
