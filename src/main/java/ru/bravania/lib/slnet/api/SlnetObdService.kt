package ru.bravania.lib.slnet.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.model.obd.ObdDataResponse
import ru.bravania.lib.slnet.model.obd.ObdErrors
import ru.bravania.lib.slnet.model.obd.ObdErrorsRequested
import ru.bravania.lib.slnet.model.obd.ObdInput
import ru.bravania.lib.slnet.model.obd.ObdParams

/**
 * Retrofit service. Each call applies only when the device's supported tags from getDevice include
 * the matching feature. requestObdErrors reads the CNTERR device parameter path rather than an obd
 * endpoint.
 */
interface SlnetObdService : SlnetService {

    /**
     * Gets list of OBD errors supported by the device if the list of device's supported features has OBD errors
     * @param deviceId
     * (if you call getDevice() to a device and its supported tags contain "obd_errors")
     */
    @GET("v1/device/{id}/obd_errors")
    fun getObdErrors(@Path("id") deviceId: Long): Single<ObdErrors>

    /**
     * Gets list of OBD parameters supported by the device,
     * if the list of device's supported features contains "obd_params".
     * @param deviceId
     * (if you call getDevice() to a device and its supported tags contain "obd_params")
     */
    @GET("v1/device/{id}/obd_params")
    fun getObdParams(@Path("id") deviceId: Long?): Single<ObdParams>

    /**
     * Requests OBD errors for CNTERR device param.
     * @param deviceId
     */
    @GET("v1/device/{id}/param/CNTERR")
    fun requestObdErrors(@Path("id") deviceId: Long?): Single<ObdErrorsRequested>

    /**
     * POST call: the ObdInput selection goes in the body, and deviceId fills {id}.
     */
    @POST("v1/device/{id}/getObdData")
    fun getObdData(@Path("id") deviceId: Long, @Body data: ObdInput): Single<ObdDataResponse>
}
