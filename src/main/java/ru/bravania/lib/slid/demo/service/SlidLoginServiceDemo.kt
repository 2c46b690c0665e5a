/*
 * Mimics the login service with canned data. OTP retrieval, credential login, logout and token
 * checks succeed using values from SlidDataHolder, while OTP login, code confirmation and sending
 * a code throw SlidDemoException. The succeeding methods defer their work through
 * Single.fromCallable, so logging and holder reads run per subscription. loginByCredentials and
 * checkUserToken both read the holder's appLogin, so a token check reports the token of the login
 * that credential login hands out.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.slid.model.user.UserToken
import ru.bravania.lib.slid.model.user.UserTokenResponse

private const val TAG: String = "SlidLoginServiceDemo"

class SlidLoginServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidLoginService {

    override fun getOtp(): Single<OtpResponse> = Single.fromCallable {
        dataHolder.otpResponse
    }

    override fun loginByOtp(otp: String): Single<UserResponse> {
        throw SlidDemoException("SlidLoginService.loginByOtp not supported")
    }

    /**
     * Any username, password or captcha values, including nulls, yield the same stored login;
     * nothing is validated.
     */
    override fun loginByCredentials(
        username: String, pass: String, captchaSid: String?, captchaCode: String?, feature: String?
    ): Single<UserResponse> = Single.fromCallable {
        // the password itself is masked in the log
        SLog.v(
            TAG,
            "[loginByCredentials] #demo; username: %s, pass: %s, captchaSid: %s, captchaCode: %s, feature: %s",
            username, "***", captchaSid, captchaCode, feature
        )
        UserResponse(dataHolder.appLogin)
    }

    override fun confirmCode(contactId: Long, code: String): Single<UserResponse> {
        throw SlidDemoException("SlidLoginService.confirmCode not supported")
    }

    override fun sendCode(contactId: Long): Single<None> {
        throw SlidDemoException("SlidLoginService.sendCode not supported")
    }

    /**
     * Logout needs no state change here and simply emits None.
     */
    override fun logout(): Single<None> = Single.fromCallable {
        None
    }

    override fun checkUserToken(): Single<UserTokenResponse> = Single.fromCallable {
        SLog.v(
            TAG, "[checkUserToken] #demo; userToken: %s", dataHolder.appLogin.userToken
        )
        UserTokenResponse(
            UserToken(dataHolder.appLogin.userToken, true)
        )
    }
}
