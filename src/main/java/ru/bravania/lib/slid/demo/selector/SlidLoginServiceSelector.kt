/*
 * Routes each login call to demo or origin by reading provider.isDemoEnabled() at call time. Only
 * loginByCredentials logs, at verbose level, and it masks the password while writing the other
 * arguments as they are, including the nullable captcha fields.
 */
package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.slid.model.user.UserTokenResponse

/**
 * File-private tag for the SLog.v line in loginByCredentials.
 */
private const val TAG = "SlidLoginServiceSel"

/**
 * Similar to base [SlidLoginService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidLoginServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidLoginService,
    private val demo: SlidLoginService
) : SlidLoginService {

    override fun getOtp(): Single<OtpResponse> =
        if (provider.isDemoEnabled()) demo.getOtp() else origin.getOtp()

    override fun loginByOtp(otp: String): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.loginByOtp(otp) else origin.loginByOtp(otp)

    /**
     * Captcha and feature values may be null and are forwarded as null to either service.
     */
    override fun loginByCredentials(
        username: String,
        pass: String,
        captchaSid: String?,
        captchaCode: String?,
        feature: String?
    ): Single<UserResponse> {
        // the password itself is never written to the log
        SLog.v(
            TAG,
            "[loginByCredentials] #demo; isDemoEnabled: %s, username: %s, pass: %s, captchaSid: %s, captchaCode: %s, feature: %s",
            provider.isDemoEnabled(), username, "***", captchaSid, captchaCode, feature
        )
        // Routing uses a fresh isDemoEnabled() read, separate from the one passed to the log line
        // above.
        return if (provider.isDemoEnabled()) demo.loginByCredentials(
            username,
            pass,
            captchaSid,
            captchaCode,
            feature
        )
        else origin.loginByCredentials(username, pass, captchaSid, captchaCode, feature)
    }

    override fun confirmCode(contactId: Long, code: String): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.confirmCode(contactId, code) else origin.confirmCode(contactId, code)

    override fun sendCode(contactId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.sendCode(contactId) else origin.sendCode(contactId)

    /**
     * logout() carries no arguments; which service receives it depends only on the flag at this
     * moment, not on which service served an earlier login.
     */
    override fun logout(): Single<None> =
        if (provider.isDemoEnabled()) demo.logout() else origin.logout()

    override fun checkUserToken(): Single<UserTokenResponse> =
        if (provider.isDemoEnabled()) demo.checkUserToken() else origin.checkUserToken()
}
