/*
 * Defines the data-access contract behind the interactor. In the shown mapping helpers,
 * NoConfirmedEmailException comes from SlnetNoConfirmedEmailException, and
 * DeviceAlreadySharedException comes from any network error with code 400.
 */
package ru.bravania.sdk.sharing.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.Sharing
import ru.bravania.sdk.sharing.domain.model.Unsharing

/**
 * All methods can throw:
 * - [ru.bravania.sdk.sharing.exception.NoConfirmedEmailException]
 *
 * [shareDevice] can throw:
 * - [ru.bravania.sdk.sharing.exception.DeviceAlreadySharedException]
 */
interface SharingRepository {

    fun shareDevice(deviceId: Long, sharing: Sharing): Completable

    fun getUsersWithSharedDevice(deviceId: Long): Single<SharedDevice>

    fun unshareDevice(deviceId: Long, unsharing: Unsharing): Completable

    fun detachSharedDevice(deviceId: Long): Completable

    fun getInstallerList(data: String): Single<InstallerList>
}
