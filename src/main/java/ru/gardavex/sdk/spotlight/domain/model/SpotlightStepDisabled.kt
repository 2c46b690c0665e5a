/*
 * Single step object of type DISABLED, which the router's skip() jumps to.
 */
package ru.gardavex.sdk.spotlight.domain.model

object SpotlightStepDisabled : SpotlightStep() {
    override val type: SpotlightStepType
        get() = SpotlightStepType.DISABLED

    override fun toString(): String {
        return "SpotlightStepDisabled"
    }
}
