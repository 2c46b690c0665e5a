/*
 * Kinds of spotlight steps; routers look steps up by these values.
 */
package ru.gardavex.sdk.spotlight.domain.model

enum class SpotlightStepType {
    UNKNOWN,
    SETTINGS,
    COMMANDS,
    HISTORY,
    RATING,
    ADD_EMAIL,
    DISABLED
}
