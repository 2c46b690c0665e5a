/*
 * Pairs a step with whether its index should be displayed.
 */
package ru.gardavex.sdk.spotlight.domain.model

data class SpotlightStepItem(
    val step: SpotlightStep,
    val showIndex: Boolean
)
