/*
 * Implements TrunkInteractor by passing each call to TrunkRepository and adding observeOn with the
 * injected scheduler. Only result delivery moves to that scheduler; where the repository work runs
 * is left to the repository's streams. getLinkExpiration is the one method that does not touch the
 * repository: it builds its window from TimeProvider.
 */
package ru.bravania.sdk.trunk.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction
import ru.bravania.sdk.trunk.domain.model.TrunkLink
import ru.bravania.sdk.trunk.domain.model.TrunkLinkExpiration

/**
 * Computed in Long because 30 × 24 × 60 × 60 × 1000 = 2,592,000,000, which exceeds Int's maximum
 * of 2,147,483,647; the 30L makes every multiplication Long.
 */
private const val MILLIS_IN_30_DAYS = 30L * 24 * 60 * 60 * 1000

internal class TrunkInteractorImpl(
    private val repository: TrunkRepository,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler,
) : TrunkInteractor {

    /**
     * The interface calls this saveDescription but the repository calls it setDescription; errors
     * are also delivered on the scheduler.
     */
    override fun saveDescription(deviceId: Long, description: String): Completable =
        repository.setDescription(deviceId, description).observeOn(scheduler)

    override fun getDescription(deviceId: Long): Single<String> =
        repository.getDescription(deviceId).observeOn(scheduler)

    override fun setInstructionStatus(status: TrunkInstruction): Completable =
        repository.setInstructionStatus(status).observeOn(scheduler)

    override fun getInstructionStatus(): Single<TrunkInstruction> =
        repository.getInstructionStatus().observeOn(scheduler)

    override fun generateLink(deviceId: Long, trunkLink: TrunkLink): Single<ItemTrunkLink> =
        repository.generateLink(deviceId, trunkLink).observeOn(scheduler)

    override fun getExistingLink(deviceId: Long): Single<ItemTrunkLink> =
        repository.getExistingLink(deviceId).observeOn(scheduler)

    override fun deleteLink(deviceId: Long): Completable =
        repository.deleteLink(deviceId).observeOn(scheduler)

    /**
     * Reads now once, so begin and end come from the same instant. For example, now = 1,000 gives
     * end = 2,592,001,000.
     */
    override fun getLinkExpiration(): TrunkLinkExpiration =
        timeProvider.now.let { now ->
            TrunkLinkExpiration(
                begin = now,
                end = now + MILLIS_IN_30_DAYS
            )
        }

    override fun getTrunkLinkLocal(deviceId: Long): Single<ItemTrunkLink> =
        repository.getTrunkLinkLocal(deviceId).observeOn(scheduler)

}
