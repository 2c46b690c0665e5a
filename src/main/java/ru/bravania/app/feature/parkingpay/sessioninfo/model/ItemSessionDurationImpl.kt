/*
 * Sealed middle layer grouping the concrete durations that allDataLoaded accepts.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

sealed class ItemSessionDurationImpl: ItemSessionDuration()
