/*
 * Sealed root for zone detection results; ZoneDetected is one of its cases.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class ZoneDetection
