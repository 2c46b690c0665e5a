/*
 * Persists the current step per screen. setStep returns a step type, which the interactor emits
 * after each write.
 */
package ru.gardavex.sdk.spotlight.domain

import io.reactivex.Single

import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType

interface SpotlightRepository {

    fun setStep(screen: SpotlightScreens, step: SpotlightStepType): Single<SpotlightStepType>

    fun getStep(screen: SpotlightScreens): Single<SpotlightStepType>
}
