/*
 * Sealed payload type whose only variant is the None object.
 */
package ru.bravania.app.feature.sharing

sealed class AccessTimeIntervalPayload {
    object None : AccessTimeIntervalPayload()
}
