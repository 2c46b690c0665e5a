/*
 * Data-source contract that TrunkInteractorImpl delegates to, with one method per interactor call
 * except expiration. Implementations decide where the work runs, since the interactor only adds
 * observeOn.
 */
package ru.bravania.sdk.trunk.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction
import ru.bravania.sdk.trunk.domain.model.TrunkLink

interface TrunkRepository {

    fun setDescription(deviceId: Long, description: String): Completable
    fun getDescription(deviceId: Long): Single<String>
    fun setInstructionStatus(status: TrunkInstruction): Completable
    fun getInstructionStatus(): Single<TrunkInstruction>
    fun generateLink(deviceId: Long, trunkLink: TrunkLink): Single<ItemTrunkLink>
    fun getExistingLink(deviceId: Long): Single<ItemTrunkLink>
    fun getTrunkLinkLocal(deviceId: Long): Single<ItemTrunkLink>
    fun deleteLink(deviceId: Long): Completable

}
