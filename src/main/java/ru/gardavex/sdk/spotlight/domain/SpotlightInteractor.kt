/*
 * Contract for per-screen spotlight step sequences. Observing a screen emits its current step and
 * then later changes. next, skip, include and exclude push changes, while reset persists the
 * initial step.
 */
package ru.gardavex.sdk.spotlight.domain

import io.reactivex.Completable
import io.reactivex.Flowable

import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepItem
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType

interface SpotlightInteractor {

    fun observeSpotlightScreen(screen: SpotlightScreens): Flowable<SpotlightStepItem>

    fun next(screen: SpotlightScreens)

    fun skip(screen: SpotlightScreens)

    fun reset(screen: SpotlightScreens): Completable

    fun include(screen: SpotlightScreens, vararg types: SpotlightStepType)

    fun exclude(screen: SpotlightScreens, vararg types: SpotlightStepType)

}
