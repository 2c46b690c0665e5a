/*
 * Sealed root of the zone detection states, so a when expression over it can cover every subclass
 * without an else branch.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemZoneDetection
