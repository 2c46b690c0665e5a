package ru.bravania.lib.slnet.api

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.GetDeviceAbilities
import ru.bravania.lib.slnet.model.device.GetFileHashesResponse
import ru.bravania.lib.slnet.model.device.InputVariableIds
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variables

interface SlnetSettingsXmlService : SlnetService {

    /**
     * Gets the list of user named, parameter's (PRR, SETR) and device's param (getting last prr)
     * @param deviceId
     * @param input
     */
    @POST("v1/device/{id}/slp_read")
    fun slpRead(@Path("id") deviceId: Long,
                @Body input: InputVariableIds
    ): Single<Variables>

    /**
     * Sets new 'user_label'-named params value via id using specific setr params type
     * and gets list of user named, parameter's (PRR, SETR) and device's param (getting last PRR)
     */
    @POST("v1/device/{id}/slp_write")
    fun slpWrite(@Path("id") deviceId: Long,
                 @Body variables: TypedVariables?
    ): Single<None>

    /**
     * Gets abilities of versioning (mfm) files
     * @param deviceId
     */
    @GET("v3/device/{id}/abilities")
    fun getAbilities(@Path("id") deviceId: Long): Single<GetDeviceAbilities>

    /**
     * Gets list of uploaded by TE user files
     */
    @GET("v1/device/{id}/mobfiles/hashes")
    fun getFileHashes(@Path("id") deviceId: Long
    ): Single<GetFileHashesResponse>

    /**
     * Gets list of uploaded by TE user files for the given version
     */
    @GET("v2/device/{id}/mobfiles/hashes/{version}")
    fun getFileHashesV2(@Path("id") deviceId: Long,
                        @Path("version") version: String
    ): Single<GetFileHashesResponse>

    /**
     * Gets specific uploaded by TE user file (and its versions)
     */
    @Streaming
    @GET("v1/device/{id}/mobfiles/getfile/{hash}")
    fun getFile(@Path("id") deviceId: Long,
                @Path("hash") hash: String
    ): Observable<Response<ResponseBody>>
}
