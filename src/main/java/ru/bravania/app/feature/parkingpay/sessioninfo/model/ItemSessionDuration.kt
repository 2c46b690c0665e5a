/*
 * Sealed duration root; the concrete forms sit under ItemSessionDurationImpl.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

sealed class ItemSessionDuration
