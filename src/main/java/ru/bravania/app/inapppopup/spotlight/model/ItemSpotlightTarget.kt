/*
 * Pairs a concrete step with a flag that says whether its index is shown.
 */
package ru.bravania.app.inapppopup.spotlight.model

data class ItemSpotlightTarget(
    val step: ItemSpotlightStepImpl,
    val showIndex: Boolean
)
