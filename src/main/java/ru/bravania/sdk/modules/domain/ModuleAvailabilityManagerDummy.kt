/*
 * Always unavailable: it emits a single false, then completes.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.Flowable

internal object ModuleAvailabilityManagerDummy : ModuleAvailabilityManager {

    private val availableFalse = Flowable.just(false)

    override val available: Flowable<Boolean> = availableFalse
}
