/*
 * Lock kinds that getLockType derives; each name is sent as it stands in LockTypeEvent.
 */
package ru.bravania.sdk.statistics.model

enum class LockType {
    DISABLED, PIN, PATTERN, BIOMETRICS
}
