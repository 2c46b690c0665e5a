package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.slid.model.user.UserTokenResponse
import ru.bravania.lib.std.strings.sha1

/**
 * Реализация [SlidLoginService]
 */
internal class SlidLoginServiceImpl(
        private val delegate: SlidLoginService,
        private val manager: SlidAuthenticationManager
) : SlidLoginService {

    /**
     * Вход по логину и паролю. The HTTP authenticators store the user of a server's answer; the
     * demo's answer reaches the manager here.
     */
    override fun loginByCredentials(
            username: String,
            pass: String,
            captchaSid: String?,
            captchaCode: String?,
            feature: String?
    ): Single<UserResponse> =
            delegate.loginByCredentials(username, pass.sha1, captchaSid, captchaCode, feature)
                    .doOnSuccess { response ->
                        response.user?.run { if (id != null && userToken != null) manager.onAuthenticated(id, userToken, authContactId) }
                    }

    /**
     * Проверка токена
     */
    @POST("apiV3/user/checkToken")
    override fun checkUserToken(): Single<UserTokenResponse> =
            delegate.checkUserToken()

    /**
     * Проверить код подтверждения для данного контакта
     */
    @POST("apiV3/user/checkAuthCode")
    @FormUrlEncoded
    override fun confirmCode(@Field("contactId") contactId: Long, @Field("code") code: String): Single<UserResponse> =
            delegate.confirmCode(contactId, code)

    /**
     * Запросить OTP
     */
    @GET("apiV3/user/getOtp")
    override fun getOtp(): Single<OtpResponse> =
            delegate.getOtp()

    /**
     * Войти в аккаунт с помощью OTP
     */
    @POST("apiV3/user/loginByOtp")
    @FormUrlEncoded
    override fun loginByOtp(@Field("otp") otp: String): Single<UserResponse> =
            delegate.loginByOtp(otp)

    /**
     * Разлогиниться
     */
    @POST("apiV3/user/logout")
    override fun logout(): Single<None> =
            delegate.logout()

    /**
     * Отправить код подтверждения на данный контакт
     */
    @POST("apiV3/user/sendAuthCode")
    @FormUrlEncoded
    override fun sendCode(@Field("contactId") contactId: Long): Single<None> =
            delegate.sendCode(contactId)
}
