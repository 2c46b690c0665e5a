package ru.bravania.sdk.charts.data

import java.util.Date
import java.util.concurrent.TimeUnit

import ru.bravania.lib.slnet.model.obd.ObdData
import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.sdk.charts.data.db.BatteryChartEntity
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.BatteryData
import ru.bravania.sdk.charts.domain.model.CriticalValue
import ru.bravania.sdk.charts.domain.model.CriticalValueDefined
import ru.bravania.sdk.charts.domain.model.CriticalValueUnspecified
import ru.bravania.sdk.charts.domain.model.Source

private const val VACUUM = "VACUUM"
private const val TAG = "ChartsRepository"

/**
 * Called to obtain [BatteryChartData] from database.
 *
 * @return The [BatteryChartData] object
 */
internal fun List<BatteryChartEntity>.mapEntityToDomain(): BatteryChartData {
    // first() throws NoSuchElementException on an empty list. The critical value and the data
    // limit are read from the first entity only, so the rows are assumed to share them.
    val value = first().criticalValue.mapToCriticalValue()

    val entries = this.map { item ->
        item.mapToDomain()
    }
    // For example, entities starting at 10:00 and 11:00 give a dataLimit of 10:00 when the 10:00
    // row comes first.
    return BatteryChartData(
        criticalValue = value,
        data          = entries,
        dataLimit     = first().beginDate,
        source          = Source.LOCAL
    )
}

/**
 * Called to obtain [CriticalValue] from nullable [Float].
 *
 * @receiver Value in [Float]
 * @return The [CriticalValue] that defines whether critical value defined or not
 */
private fun Float?.mapToCriticalValue() = this?.let { CriticalValueDefined(it) } ?: CriticalValueUnspecified

/**
 * Called to obtain [BatteryData] from domain layer of the hierarchy.
 *
 * @receiver [BatteryChartEntity]
 * @return [BatteryData]
 */
private fun BatteryChartEntity.mapToDomain() = BatteryData(
    beginDate    = beginDate    ,
    endDate      = endDate      ,
    batteryValue = batteryValue
)

/**
 * Called to obtain [BatteryChartData] from slnet remote data.
 *
 * @receiver [ObdDataResponse]
 * @return [BatteryChartData]
 */
internal fun ObdDataResponse.mapRemoteToDomain(): BatteryChartData {
    // A null critical value becomes CriticalValueUnspecified rather than failing; missing data
    // fields throw IllegalStateException.
    val value = criticalValue?.let { CriticalValueDefined(it) } ?: CriticalValueUnspecified
    val entries = checkNotNull(data) { "ObdDataResponse.data must not be null" }.map { item ->
        item.mapToDomain()
    }

    // The server sends seconds; Date needs milliseconds, e.g. dataLimit 1_700_000_000 becomes
    // 1_700_000_000_000 ms.
    return BatteryChartData(
        criticalValue = value,
        data          = entries,
        dataLimit     = Date(TimeUnit.SECONDS.toMillis(checkNotNull(dataLimit) { "ObdDataResponse.dataLimit must not be null" })),
        source        = Source.REMOTE
    )
}

/**
 * Called to obtain [BatteryData] from slnet remote data
 *
 * @receiver [ObdData]
 * @return [BatteryData]
 */
private fun ObdData.mapToDomain() = BatteryData(
    beginDate    = Date(TimeUnit.SECONDS.toMillis(checkNotNull(beginTs) { "SlnetObdData.beginTs must not be null" })),
    endDate      = Date(TimeUnit.SECONDS.toMillis(checkNotNull(endTs) { "SlnetObdData.endTs must not be null" }))  ,
    batteryValue = checkNotNull(value) { "SlnetObdData.value must not be null" }
)

/**
 * Called to map data received from server to the [BatteryChartEntity]
 *
 * @receiver [ObdDataResponse] data received from the server
 * @param deviceId device id for local cache purposes
 * @return list of [BatteryChartEntity]
 */
internal fun ObdDataResponse.mapToEntity(deviceId: Long): List<BatteryChartEntity> =
    checkNotNull(data) { "ObdDataResponse.data must not be null" }.map {
    // Every entity gets the caller's deviceId and the response-level critical value, since ObdData
    // items carry neither. A null beginTs, endTs or value throws IllegalStateException for the
    // whole list.
    BatteryChartEntity(

        deviceId      = deviceId,
        criticalValue = criticalValue,

        beginDate = Date(
            TimeUnit.SECONDS.toMillis(checkNotNull(it.beginTs) { "SlnetObdData.beginTs must not be null" })
        ),
        endDate = Date(
            TimeUnit.SECONDS.toMillis(checkNotNull(it.endTs) { "SlnetObdData.endTs must not be null" })
        ),
        batteryValue = checkNotNull(it.value) { "SlnetObdData.value must not be null" }
    )
}
