/*
 * Serves driving scoring and driving history for a device from SlnetDataHolder, deferring each
 * lookup into a Single.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.api.SlnetScoringService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.model.scoring.DrivingHistory
import ru.bravania.lib.slnet.model.scoring.InputDay
import ru.bravania.lib.slnet.model.scoring.InputDrivingHistory
import ru.bravania.lib.slnet.model.scoring.Scoring

/**
 * Демо сервис Отчёта о вождении {@see SlnetScoringService}
 */
class SlnetScoringServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetScoringService {

    override fun getScoring(deviceId: Long, data: InputDay): Single<Scoring> {
        return Single.fromCallable { dataHolder.getScoring(deviceId, data) }
    }

    override fun getDrivingHistory(deviceId: Long, data: InputDrivingHistory?): Single<DrivingHistory> {
        // data is nullable in the interface but required by the holder. A null value makes !!
        // throw NullPointerException inside the callable, so it is delivered as onError on
        // subscription rather than at call time.
        return Single.fromCallable { dataHolder.getDrivingHistory(deviceId, data!!) }
    }
}
