/*
 * Controls a periodic device poll and exposes its progress as states.
 */
package ru.bravania.lib.slnet.looper

import io.reactivex.Flowable

interface DeviceLooper {

    fun setDeviceId(deviceId: Long)
    fun start(deviceId: Long)
    fun forceUpdate()
    fun stop()

    fun getState(): Flowable<LooperState>
}
