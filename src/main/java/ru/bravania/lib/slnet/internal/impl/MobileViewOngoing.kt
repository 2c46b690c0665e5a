package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single

import ru.bravania.lib.slnet.model.device.MobileView

/**
 * Holds one shared Single<MobileView> per device id in a HashMap. Each read, removal and store
 * locks on that map, so calls from different threads don't interleave.
 */
internal class MobileViewOngoing {

    private val ongoing = HashMap<Long, Single<MobileView>>()

    operator fun get(deviceId: Long): Single<MobileView>? = synchronized(ongoing) {
        ongoing[deviceId]
    }

    fun remove(deviceId: Long): Single<MobileView>? = synchronized(ongoing) {
        ongoing.remove(deviceId)
    }

    fun put(deviceId: Long, toBeCached: Single<MobileView>) = synchronized(ongoing) {
        ongoing[deviceId] = toBeCached
    }

}
