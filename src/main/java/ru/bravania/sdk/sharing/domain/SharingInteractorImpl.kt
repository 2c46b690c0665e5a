/*
 * Implements SharingInteractor by passing every call, with unchanged arguments, to the injected
 * SharingRepository and returning its Completable or Single as is. No error handling or mapping
 * happens here, so the exceptions listed on the repository reach subscribers directly.
 */
package ru.bravania.sdk.sharing.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.Sharing
import ru.bravania.sdk.sharing.domain.model.Unsharing

internal class SharingInteractorImpl(
    private val repository: SharingRepository
) : SharingInteractor {

    override fun shareDevice(deviceId: Long, sharing: Sharing): Completable =
        repository.shareDevice(deviceId, sharing)

    override fun getUsersWithSharedDevice(deviceId: Long): Single<SharedDevice> =
        repository.getUsersWithSharedDevice(deviceId)

    override fun unshareDevice(deviceId: Long, unsharing: Unsharing): Completable =
        repository.unshareDevice(deviceId, unsharing)

    override fun detachSharedDevice(deviceId: Long): Completable =
        repository.detachSharedDevice(deviceId)

    /**
     * The query string goes to the repository untouched, so any trimming or validation must happen
     * in the repository.
     */
    override fun getInstallerList(data: String): Single<InstallerList> =
        repository.getInstallerList(data)
}
