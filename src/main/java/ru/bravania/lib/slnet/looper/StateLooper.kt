/*
 * Contract that turns a device into a stream of Answer results.
 */
package ru.bravania.lib.slnet.looper

import io.reactivex.Flowable
import ru.bravania.lib.slnet.model.device.Device

interface StateLooper {

    fun loop(device: Device): Flowable<out Answer>
}
