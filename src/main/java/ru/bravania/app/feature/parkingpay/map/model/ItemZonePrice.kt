/*
 * Sealed root of the zone price variants, either defined or ItemZonePriceUndefined.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemZonePrice
