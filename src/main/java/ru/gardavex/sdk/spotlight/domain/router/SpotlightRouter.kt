/*
 * Contract for moving through spotlight steps: a cursor advanced by next or skip, positioned by
 * setStartStep and restored by reset, with include and exclude adding or dropping step types.
 */
package ru.gardavex.sdk.spotlight.domain.router

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStep
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType

interface SpotlightRouter {
    val initialItem: SpotlightStep
    val stepCount: Int
    val currentStep: SpotlightStep
    val currentIndex: Int

    fun reset()
    fun setStartStep(type: SpotlightStepType)
    fun next(): SpotlightStep
    fun skip(): SpotlightStep

    fun include(vararg types: SpotlightStepType)
    fun exclude(vararg types: SpotlightStepType)
}
