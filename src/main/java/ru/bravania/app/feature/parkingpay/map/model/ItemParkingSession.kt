/*
 * Sealed base for parking session states such as idle, finishing or none active.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemParkingSession
