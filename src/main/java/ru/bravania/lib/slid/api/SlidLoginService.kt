/*
 * Retrofit calls for the login lifecycle: sign-in by password with an optional captcha, by
 * one-time password, or by a code sent to a contact, plus token check and logout. Nullable
 * parameters default to null, and Retrofit leaves null form fields and null headers out of the
 * request, so captcha and X-Feature are sent only when given.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.slid.model.user.UserTokenResponse

interface SlidLoginService : SlidService {

    /**
     * Авторизация по логину/паролю
     *
     * @param feature - значение заголовка X-Feature
     */
    @FormUrlEncoded
    @POST("apiV3/user/login")
    fun loginByCredentials(
        @Field("login") username: String,
        @Field("pass") pass: String,
        @Field("captchaSid") captchaSid: String? = null,
        @Field("captchaCode") captchaCode: String? = null,
        @Header("X-Feature") feature: String? = null
    ): Single<UserResponse>

    /**
     * Both checkToken and logout are POSTs without parameters or body.
     */
    @POST("apiV3/user/checkToken")
    fun checkUserToken(): Single<UserTokenResponse>

    @POST("apiV3/user/logout")
    fun logout(): Single<None>

    @GET("apiV3/user/getOtp")
    fun getOtp(): Single<OtpResponse>

    @FormUrlEncoded
    @POST("apiV3/user/loginByOtp")
    fun loginByOtp(
        @Field("otp") otp: String
    ): Single<UserResponse>

    /**
     * sendAuthCode and checkAuthCode form a pair keyed by the same contactId; only the second one
     * returns the user.
     */
    @FormUrlEncoded
    @POST("apiV3/user/sendAuthCode")
    fun sendCode(@Field("contactId") contactId: Long): Single<None>

    @FormUrlEncoded
    @POST("apiV3/user/checkAuthCode")
    fun confirmCode(
        @Field("contactId") contactId: Long,
        @Field("code") code: String
    ): Single<UserResponse>
}
