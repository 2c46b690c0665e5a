/*
 * Sealed root for the defined, pending and empty fuel states.
 */
package ru.bravania.sdk.obd.domain.model

sealed class Fuel
