/*
 * Acts as an RxJava Consumer that passes the id of each Device it receives to every registered
 * listener.
 */
package ru.bravania.sdk

import io.reactivex.functions.Consumer

import ru.bravania.sdk.common.selected.OnSelectedListener
import ru.bravania.sdk.device.domain.model.Device

internal class SelectedConsumer : Consumer<Device> {

    private val listeners = mutableSetOf<OnSelectedListener>()

    protected fun finalize() {
        clear()
    }

    fun clear() {
        listeners.clear()
    }

    /**
     * The listeners are kept in a set, so adding the same listener again is ignored and returns
     * false.
     */
    fun addListener(listener: OnSelectedListener) = listeners.add(listener)

    override fun accept(selected: Device) {
        listeners.forEach { it.onSelected(selected.id) }
    }
}
