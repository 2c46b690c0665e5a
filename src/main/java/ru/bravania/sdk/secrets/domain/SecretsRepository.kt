/*
 * Storage contract for device codes keyed by device id. Unlike the interactor, it offers a reset
 * and has no change stream.
 */
package ru.bravania.sdk.secrets.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.secrets.domain.model.DeviceCodes

interface SecretsRepository {
    fun setDeviceCodes(deviceId: Long, codes: DeviceCodes): Completable
    fun getDeviceCodes(deviceId: Long): Single<DeviceCodes>
    fun resetDeviceCodes(deviceId: Long): Completable
    fun areDeviceCodesSaved(deviceId: Long): Single<Boolean>
}
