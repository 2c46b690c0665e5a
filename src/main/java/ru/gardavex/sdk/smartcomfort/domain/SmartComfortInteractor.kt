/*
 * Per-device smart comfort operations offered to SDK callers as RxJava types: show and apply-info
 * flags, supported options, option updates and a string map that takes no device. In the shown
 * implementation, fetching or updating options also pushes the result into the stream from
 * observeSmartComfortOptions, so observers see changes made through those calls.
 */
package ru.gardavex.sdk.smartcomfort.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.gardavex.sdk.smartcomfort.domain.model.UpdateSmartComfortOptionsItem

interface SmartComfortInteractor {

    fun setSmartComfortShowNeeded(deviceId: Long, needed: Boolean): Completable
    fun isSmartComfortShowNeeded(deviceId: Long): Single<Boolean>

    fun observeSmartComfortOptions(deviceId: Long): Flowable<SmartComfortOptionsWrapper>
    fun getSupportedOptionsLocal(deviceId: Long): Maybe<SmartComfortOptionsWrapper>
    fun getSupportedOptionsRemote(deviceId: Long): Single<SmartComfortOptionsWrapper>

    fun updateSmartComfortOptions(deviceId: Long, item: UpdateSmartComfortOptionsItem): Completable
    fun getSmartComfortOptionsLibrary(): Single<Map<String, String>>

    fun setSmartComfortApplyInfoNeeded(deviceId: Long, needed: Boolean): Completable
    fun isSmartComfortApplyInfoNeeded(deviceId: Long): Single<Boolean>
}
