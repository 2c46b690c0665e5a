/*
 * Declares Retrofit GET endpoints for application-level calls that return RxJava Singles. They
 * fetch the application settings and an app code and token, and the last two send the app id and a
 * secret as query parameters.
 */
package ru.bravania.lib.slid.internal

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.bravania.lib.slid.api.SlidService
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse

interface SlidAppService : SlidService {

    @GET("apiV3/application/settings")
    fun getAppProperties(): Single<GetAppPropertiesResponse>

    @GET("apiV3/application/getCode")
    fun getAppCode(@Query("appId") appId: Long, @Query("secret") secret: String): Single<GetAppCodeResponse>

    /**
     * Takes the same parameters as getAppCode, but SlidAppServiceImpl derives this secret from the
     * password joined with an app code.
     */
    @GET("apiV3/application/getToken")
    fun getAppToken(@Query("appId") appId: Long, @Query("secret") secret: String): Single<GetAppTokenResponse>

}
