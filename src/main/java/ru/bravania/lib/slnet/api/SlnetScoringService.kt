package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.scoring.DrivingHistory
import ru.bravania.lib.slnet.model.scoring.InputDay
import ru.bravania.lib.slnet.model.scoring.InputDrivingHistory
import ru.bravania.lib.slnet.model.scoring.Scoring

/**
 * Both calls send the period in the POST body, either as explicit start and end dates or as an
 * anchor date with a day count. getDrivingHistory also accepts a null body.
 */
interface SlnetScoringService : SlnetService {

    /**
     * Gets trip scores for near given dates
     * @param deviceId
     * @param data selection of:
     * 1.start end end dates
     * 2.or AnchorDate and EachSide days number period
     */
    @POST("v2/device/{id}/driving_score")
    fun getScoring(@Path("id") deviceId: Long,
                   @Body data: InputDay
    ): Single<Scoring>

    /**
     * Gets driving history for a period
     * @param deviceId
     * @param data selection of period ONE of 1 or 2:
     * 1. [Period] of AnchorDate with number Days before it AND Forward Flag
     * or
     * 2. [StartEnd] dates of the period strictly
     */
    @POST("v2/device/{id}/driving_score_history")
    fun getDrivingHistory(@Path("id") deviceId: Long,
                          @Body data: InputDrivingHistory?
    ): Single<DrivingHistory>
}
