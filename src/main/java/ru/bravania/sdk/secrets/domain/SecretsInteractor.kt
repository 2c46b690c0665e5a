/*
 * Domain contract for saving, reading and checking device codes per device id, plus a Flowable of
 * the saved flag for one device.
 */
package ru.bravania.sdk.secrets.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.sdk.secrets.domain.model.DeviceCodes

interface SecretsInteractor {
    fun setDeviceCodes(deviceId: Long, codes: DeviceCodes): Completable
    fun getDeviceCodes(deviceId: Long): Single<DeviceCodes>
    fun areDeviceCodesSaved(deviceId: Long): Single<Boolean>
    fun observeDeviceCodesSaved(deviceId: Long): Flowable<Boolean>
}
