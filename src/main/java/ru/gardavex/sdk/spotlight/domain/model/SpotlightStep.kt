/*
 * Base for spotlight steps; every subclass reports a SpotlightStepType through type.
 */
package ru.gardavex.sdk.spotlight.domain.model

sealed class SpotlightStep {
    abstract val type: SpotlightStepType
}
