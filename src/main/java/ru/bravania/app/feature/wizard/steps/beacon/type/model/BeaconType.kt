/*
 * Closed set of beacon types, with NONE for the no-beacon case.
 */
package ru.bravania.app.feature.wizard.steps.beacon.type.model

enum class BeaconType {
    M13, M15_M17, M25, NONE
}
