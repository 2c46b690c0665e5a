/*
 * Retrofit GET call that refreshes a captcha, sending the current captcha sid as the captchaSid
 * query parameter.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.bravania.lib.slid.model.captcha.CaptchaRefreshResponse

interface SlidCaptchaService {

    @GET("apiV3/captcha/refresh")
    fun refreshCaptcha(@Query("captchaSid") captchaSid: String): Single<CaptchaRefreshResponse>

}
