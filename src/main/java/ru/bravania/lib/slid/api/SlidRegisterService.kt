/*
 * Registration by email in two steps: registerByEmail posts a login and password, then
 * confirmRegister posts the received code and returns the user. Captcha fields default to null,
 * and Retrofit omits null form fields, so they are sent only when given.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse

interface SlidRegisterService {

    /**
     * Зарегистрировать пользователя-клиента по email
     */
    @FormUrlEncoded
    @POST("apiV3/user/registerByEmail")
    fun registerByEmail(
        @Field("login") username: String,
        @Field("pass") pass: String,
        @Field("captchaSid") captchaSid: String? = null,
        @Field("captchaCode") captchaCode: String? = null
    ): Single<None>

    /**
     * The captcha pair can be passed again here, independently of the first step.
     */
    @FormUrlEncoded
    @POST("apiV3/user/confirmRegister")
    fun confirmRegister(
        @Field("code") code: String,
        @Field("captchaSid") captchaSid: String? = null,
        @Field("captchaCode") captchaCode: String? = null
    ): Single<UserResponse>
}
