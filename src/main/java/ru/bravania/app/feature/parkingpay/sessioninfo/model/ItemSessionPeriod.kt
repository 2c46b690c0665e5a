/*
 * Sealed period root; allDataLoaded requires an ItemSessionPeriodImpl instance.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

sealed class ItemSessionPeriod
