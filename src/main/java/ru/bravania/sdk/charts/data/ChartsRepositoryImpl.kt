/*
 * Loads battery chart data for a device from the remote OBD API, saves each successful response to
 * the local database, and falls back to the saved rows when the remote path fails. The remote path
 * writes the response as entities and then maps that same response to the domain model, tagged
 * REMOTE. The local path reads entities by device and date range and tags the result LOCAL. DAO
 * and network subscriptions run on the injected scheduler.
 */
package ru.bravania.sdk.charts.data

import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date
import java.util.Locale
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.obd.ObdInput
import ru.bravania.sdk.charts.data.db.ChartsDao
import ru.bravania.sdk.charts.domain.ChartsRepository
import ru.bravania.sdk.charts.domain.model.BatteryChartData
import ru.bravania.sdk.charts.domain.model.ObdDataType
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slnet.model.obd.ObdData
import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.sdk.charts.data.db.BatteryChartEntity
import ru.bravania.sdk.charts.domain.model.BatteryData
import ru.bravania.sdk.charts.domain.model.CriticalValue
import ru.bravania.sdk.charts.domain.model.CriticalValueDefined
import ru.bravania.sdk.charts.domain.model.CriticalValueUnspecified
import ru.bravania.sdk.charts.domain.model.Source

internal class ChartsRepositoryImpl(
        private val slnetClient: SlnetClient,
        private val chartsDao: ChartsDao,
        private val scheduler: Scheduler
) : ChartsRepository {

    override fun getBatteryChartData(
            deviceId: Long,
            from: Date,
            to: Date,
            type: ObdDataType
    ): Single<BatteryChartData> {
        // Any error on the remote path switches to the local query. This includes a failed insert
        // or a checkNotNull failure during mapping. The local query takes only the device and
        // dates.
        return run {
            // Remote API expects seconds
            val beginDate = from.time / 1000L
            // Integer division truncates: 5999 ms becomes 5 s.
            val endDate = to.time / 1000L
            getBatteryChartRemote(deviceId, beginDate, endDate, type.name.lowercase(Locale.ROOT))
        }.onErrorResumeNext { _: Throwable -> getBatteryChartLocal(deviceId, from, to) }
    }

    private fun getBatteryChartRemote(
            deviceId: Long,
            begin: Long,
            end: Long,
            type: String
    ): Single<BatteryChartData> {
        // subscribeOn moves the subscription to the network call onto the injected scheduler.
        return slnetClient.obd
                .getObdData(deviceId, ObdInput(begin, end, type))
                .subscribeOn(scheduler)
                .flatMap {
                    // The response is written before it is mapped, so a failed insert fails this
                    // Single and triggers the local fallback.
                    chartsDao.insertOrReplace(it.mapToEntity(deviceId)).andThen(Single.just(it))
                }
                .map { it.mapRemoteToDomain() }
                .doOnSubscribe { SLog.v(TAG, "[getBatteryChartRemote] deviceId: %s", deviceId) }
                .doOnSuccess { SLog.v(TAG, "[getBatteryChartRemote] succeed[%s]: %s", deviceId, it) }
                .doOnError { SLog.e(TAG, "[getBatteryChartRemote] failed[%s]: %s", deviceId, it) }
    }

    /**
     * An empty result makes mapEntityToDomain throw, because it calls first().
     */
    private fun getBatteryChartLocal(deviceId: Long, begin: Date, end: Date): Single<BatteryChartData> {
        return chartsDao.findBatteryChartData(deviceId, begin, end)
                .map { it.mapEntityToDomain() }
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[getBatteryChartLocal] deviceId: %s", deviceId) }
                .doOnSuccess { SLog.v(TAG, "[getBatteryChartLocal] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getBatteryChartLocal] failed: %s", it) }
    }

    override fun clear(): Completable {
        // VACUUM runs only after deleteAll completes and reclaims the freed file space; fromAction
        // defers it until then.
        return chartsDao.deleteAll()
                .andThen(Completable.fromAction { chartsDao.vacuumDb(SimpleSQLiteQuery("VACUUM")) })
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[clear] no args") }
                .doOnComplete { SLog.v(TAG, "[clear] completed") }
                .doOnError { SLog.e(TAG, "[clear] failed: %s", it) }
    }

    private companion object {
        const val TAG = "ChartsRepository"
    }
}

private const val VACUUM = "VACUUM"
private const val TAG = "ChartsRepository"

/**
 * Called to obtain [BatteryChartData] from database.
 *
 * @return The [BatteryChartData] object
 */
internal fun List<BatteryChartEntity>.mapEntityToDomain(): BatteryChartData {
    // The critical value and dataLimit are taken from the first entity only; an empty list throws
    // NoSuchElementException.
    val value = first().criticalValue.mapToCriticalValue()

    val entries = this.map { item ->
        item.mapToDomain()
    }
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
    begin    = beginDate    ,
    end      = endDate      ,
    value = batteryValue
)

/**
 * Called to obtain [BatteryChartData] from slnet remote data.
 *
 * @receiver [ObdDataResponse]
 * @return [BatteryChartData]
 */
internal fun ObdDataResponse.mapRemoteToDomain(): BatteryChartData {
    // For example, 12.5f gives CriticalValueDefined(12.5f), and null gives
    // CriticalValueUnspecified.
    val value = criticalValue?.let { CriticalValueDefined(it) } ?: CriticalValueUnspecified
    // checkNotNull throws IllegalStateException with this message; inside getBatteryChartData that
    // leads to the local fallback.
    val entries = checkNotNull(data) { "ObdDataResponse.data must not be null" }.map { item ->
        item.mapToDomain()
    }

    // dataLimit arrives in seconds, so 1500 becomes Date(1500000).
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
    begin    = Date(TimeUnit.SECONDS.toMillis(checkNotNull(beginTs) { "SlnetObdData.beginTs must not be null" })),
    end      = Date(TimeUnit.SECONDS.toMillis(checkNotNull(endTs) { "SlnetObdData.endTs must not be null" }))  ,
    value = checkNotNull(value) { "SlnetObdData.value must not be null" }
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
    // Each item becomes one row that carries the device id and the critical value shared by the
    // whole response. Its timestamps are converted from seconds to Date, and a null beginTs, endTs
    // or value aborts the whole list.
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
