/*
 * Closed set of states that the parking pay indication can display.
 */
package ru.bravania.app.feature.device

sealed class ItemParkingPayIndicationStatus
