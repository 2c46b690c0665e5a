/*
 * Declares the domain entry points for sharing a device, listing who it is shared with, revoking
 * or detaching sharing, and looking up installers, each as an Rx Completable or Single.
 */
package ru.bravania.sdk.sharing.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.Sharing
import ru.bravania.sdk.sharing.domain.model.Unsharing

interface SharingInteractor {

    fun shareDevice(deviceId: Long, sharing: Sharing): Completable

    fun getUsersWithSharedDevice(deviceId: Long): Single<SharedDevice>

    fun unshareDevice(deviceId: Long, unsharing: Unsharing): Completable

    fun detachSharedDevice(deviceId: Long): Completable

    fun getInstallerList(data: String): Single<InstallerList>
}
