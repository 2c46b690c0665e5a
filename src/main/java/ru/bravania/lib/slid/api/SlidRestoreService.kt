/*
 * Password recovery in two requests: forget asks the server to send a code to a contact, and
 * restore trades that code and a new password for the user. Both accept an optional captcha pair
 * that Retrofit leaves out of the form when null.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse

/**
 * Extends the empty SlidService marker, like the other Retrofit interfaces here.
 */
interface SlidRestoreService : SlidService {

    /**
     * Отправляет код подтверждения на указанный контакт
     */
    @FormUrlEncoded
    @POST("apiV3/user/forget")
    fun forget(
        @Field("contact") contact: String,
        @Field("captchaSid") captchaSid: String? = null,
        @Field("captchaCode") captchaCode: String? = null
    ): Single<None>

    /**
     * Позволяет задать новый пароль с помощью кода подтверждения
     * [code] - Код подтверждения
     */
    @FormUrlEncoded
    @POST("apiV3/user/restore")
    fun restore(
        @Field("code") code: String,
        @Field("pass") pass: String,
        @Field("captchaSid") captchaSid: String? = null,
        @Field("captchaCode") captchaCode: String? = null
    ): Single<UserResponse>
}
