package ru.bravania.sdk.modules.domain

import io.reactivex.Flowable

internal object ModuleAvailabilityManagerDummy : ModuleAvailabilityManager {

    /**
     * One shared stream for all callers: it emits false once, then completes.
     */
    private val available = Flowable.just(false)

    override fun getAvailable(): Flowable<Boolean> = available
}
