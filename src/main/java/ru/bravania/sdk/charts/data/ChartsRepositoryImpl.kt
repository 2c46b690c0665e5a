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
        // Any remote failure falls back to stored rows, including a failed local save. The remote
        // error is then dropped.
        return run {
            // Remote API expects seconds
            val beginDate = from.time / 1000L
            // Integer division drops milliseconds, e.g. 1500 ms becomes 1 s.
            val endDate = to.time / 1000L
            // The root locale keeps the lowercased type name independent of the device language.
            getBatteryChartRemote(deviceId, beginDate, endDate, type.name.lowercase(Locale.ROOT))
        }.onErrorResumeNext { _: Throwable -> getBatteryChartLocal(deviceId, from, to) }
    }

    private fun getBatteryChartRemote(
            deviceId: Long,
            begin: Long,
            end: Long,
            type: String
    ): Single<BatteryChartData> {
        return slnetClient.getObd()
                .getObdData(deviceId, ObdInput(begin, end, type))
                .subscribeOn(scheduler)
                .flatMap {
                    // The response is saved before it is mapped and emitted. A failed save fails
                    // the remote path and triggers the local fallback.
                    chartsDao.insertOrReplace(mapToEntity(it, deviceId)).andThen(Single.just(it))
                }
                .map { mapRemoteToDomain(it) }
                .doOnSubscribe { SLog.v(TAG, "[getBatteryChartRemote] deviceId: %s", deviceId) }
                .doOnSuccess { SLog.v(TAG, "[getBatteryChartRemote] succeed[%s]: %s", deviceId, it) }
                .doOnError { SLog.e(TAG, "[getBatteryChartRemote] failed[%s]: %s", deviceId, it) }
    }

    private fun getBatteryChartLocal(deviceId: Long, begin: Date, end: Date): Single<BatteryChartData> {
        // The local query takes the original Dates, not the second values sent to the server.
        return chartsDao.findBatteryChartData(deviceId, begin, end)
                .map { mapEntityToDomain(it) }
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[getBatteryChartLocal] deviceId: %s", deviceId) }
                .doOnSuccess { SLog.v(TAG, "[getBatteryChartLocal] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getBatteryChartLocal] failed: %s", it) }
    }

    override fun clear(): Completable {
        // VACUUM starts only after deleteAll completes. fromAction defers it to subscription time
        // on the scheduler.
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
