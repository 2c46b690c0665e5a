/*
 * Sealed root of parking-session state, so a when expression over it can be exhaustive.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

sealed class ItemParkingSession
