/*
 * Closed set of parking price states: empty, loading, failed or priced.
 */
package ru.bravania.app.feature.parkingpay

sealed class ItemParkingPrice
