/*
 * Sealed root of the results that managers emit, namely InformingAvailable or
 * InformingUnavailable.
 */
package ru.bravania.app.informing.availabilitymanager

sealed class InformingAvailability
