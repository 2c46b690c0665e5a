/*
 * Routes scoring and driving-history requests to the demo or the regular scoring service, checking
 * the DemoProvider flag on every call and passing arguments through unchanged.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetScoringService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.scoring.DrivingHistory
import ru.bravania.lib.slnet.model.scoring.InputDay
import ru.bravania.lib.slnet.model.scoring.InputDrivingHistory
import ru.bravania.lib.slnet.model.scoring.Scoring

class SlnetScoringServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetScoringService,
    private val demo: SlnetScoringService
) : SlnetScoringService {
    override fun getScoring(deviceId: Long, data: InputDay): Single<Scoring> {
        return if (provider.isDemoEnabled) {
            demo.getScoring(deviceId, data)
        } else {
            origin.getScoring(deviceId, data)
        }
    }

    /**
     * data is nullable, and a null value is handed to the chosen service as null; the selector
     * adds no default.
     */
    override fun getDrivingHistory(
        deviceId: Long,
        data: InputDrivingHistory?
    ): Single<DrivingHistory> {
        return if (provider.isDemoEnabled) {
            demo.getDrivingHistory(deviceId, data)
        } else {
            origin.getDrivingHistory(deviceId, data)
        }
    }
}
