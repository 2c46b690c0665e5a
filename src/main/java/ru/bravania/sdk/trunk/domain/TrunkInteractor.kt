/*
 * Declares the operations a caller uses for device trunk links: storing and reading a description
 * per device id, a single instruction status, and generating, fetching and deleting a link. Each
 * of these returns an Rx Completable or Single and runs only once subscribed. getLinkExpiration is
 * the exception: it returns its window at once.
 */
package ru.bravania.sdk.trunk.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction
import ru.bravania.sdk.trunk.domain.model.TrunkLink
import ru.bravania.sdk.trunk.domain.model.TrunkLinkExpiration

interface TrunkInteractor {

    fun saveDescription(deviceId: Long, description: String): Completable

    fun getDescription(deviceId: Long): Single<String>

    fun setInstructionStatus(status: TrunkInstruction): Completable

    fun getInstructionStatus(): Single<TrunkInstruction>

    fun generateLink(deviceId: Long, trunkLink: TrunkLink): Single<ItemTrunkLink>

    /**
     * Both this and getTrunkLinkLocal take a device id and yield an ItemTrunkLink, which may be
     * the empty variant rather than an error.
     */
    fun getExistingLink(deviceId: Long): Single<ItemTrunkLink>

    fun deleteLink(deviceId: Long): Completable

    fun getTrunkLinkLocal(deviceId: Long): Single<ItemTrunkLink>

    fun getLinkExpiration(): TrunkLinkExpiration

}
