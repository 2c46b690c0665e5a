/*
 * Data source behind the interactor; every call except the options library takes a device id.
 * Local options come as a Maybe, so an empty result means nothing is stored. Remote fetches and
 * updates return a Single holding the device's resulting options, which the interactor publishes
 * to observers.
 */
package ru.gardavex.sdk.smartcomfort.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsItem
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionsItem

interface SmartComfortRepository {

    fun setSmartComfortShowNeeded(deviceId: Long, needed: Boolean): Completable
    fun isSmartComfortShowNeeded(deviceId: Long): Single<Boolean>

    fun getSupportedOptionsLocal(deviceId: Long): Maybe<SmartComfortOptionsItem>
    fun getSupportedOptionsRemote(deviceId: Long): Single<SmartComfortOptionsItem>

    fun updateSmartComfortOptions(
        deviceId: Long,
        item: UpdateSmartComfortOptionsItem
    ): Single<SmartComfortOptionsItem>

    fun getSmartComfortOptionsLibrary(): Single<Map<String, String>>

    fun setSmartComfortApplyInfoNeeded(deviceId: Long, needed: Boolean): Completable
    fun isSmartComfortApplyInfoNeeded(deviceId: Long): Single<Boolean>
}
