/*
 * Holds one device's track-section query over a begin-to-end span; the defaults use the cache,
 * skip speed tooltips and carry no previous period.
 */
package ru.bravania.app.feature.device.map

import java.util.Date

import ru.bravania.app.feature.device.model.Period
import ru.bravania.sdk.tracksupport.domain.TrackInteractor

data class FindSectionsCriteria(
    val deviceId: Long,
    val begin: Date,
    val end: Date,
    val cacheStrategy: TrackInteractor.CacheStrategy = TrackInteractor.CacheStrategy.USE_CACHE,
    val drawSpeedTooltips: Boolean = false,
    val prevPeriod: Period? = null
)
