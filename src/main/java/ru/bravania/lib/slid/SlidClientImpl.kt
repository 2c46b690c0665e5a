/*
 * Implements SlidClient by holding the OkHttpClient, the eleven services and the authentication
 * emitter given to its constructor and returning them unchanged. No getter creates, wraps or
 * caches anything, so each getter returns the same object for the life of this instance, and two
 * getters return one object only if the caller passed it twice. Nothing is reassigned after
 * construction, and the class keeps no state besides these references.
 */
package ru.bravania.lib.slid

import okhttp3.OkHttpClient
import ru.bravania.lib.slid.api.SlidAppService
import ru.bravania.lib.slid.api.SlidCaptchaService
import ru.bravania.lib.slid.api.SlidChatwootService
import ru.bravania.lib.slid.api.SlidContactService
import ru.bravania.lib.slid.api.SlidFeedbackService
import ru.bravania.lib.slid.api.SlidLoginService
import ru.bravania.lib.slid.api.SlidRegisterService
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.api.SlidTfaService
import ru.bravania.lib.slid.api.SlidUserService
import ru.bravania.lib.slid.api.SlidUserSessionService
import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter

/**
 * Plain holder: each getter returns exactly the instance passed in.
 */
internal class SlidClientImpl(
    private val transport: OkHttpClient,
    private val loginService: SlidLoginService,
    private val tfaService: SlidTfaService,
    private val registerService: SlidRegisterService,
    private val restoreService: SlidRestoreService,
    private val userService: SlidUserService,
    private val captchaService: SlidCaptchaService,
    private val appService: SlidAppService,
    private val contactService: SlidContactService,
    private val userSessionService: SlidUserSessionService,
    private val feedbackService: SlidFeedbackService,
    private val chatwootService: SlidChatwootService,
    private val authenticationEmitter: SlidAuthenticationEmitter
) : SlidClient {

    /**
     * Returns the constructor's transport itself; calling newBuilder() on it and building gives a
     * separate client and leaves this one as it is.
     */
    override fun getRawClient(): OkHttpClient = transport

    override fun getLogin(): SlidLoginService = loginService

    override fun getTfa(): SlidTfaService = tfaService

    /**
     * The short name is the interface's; Kotlin callers read it as the property reg, and it
     * returns registerService.
     */
    override fun getReg(): SlidRegisterService = registerService

    override fun getRestore(): SlidRestoreService = restoreService

    override fun getUser(): SlidUserService = userService

    override fun getCaptcha(): SlidCaptchaService = captchaService

    override fun getApp(): SlidAppService = appService

    override fun getContact(): SlidContactService = contactService

    /**
     * Same object on every call, whatever sessions it may later report.
     */
    override fun getUserSession(): SlidUserSessionService = userSessionService

    override fun getFeedback(): SlidFeedbackService = feedbackService

    override fun getChatwoot(): SlidChatwootService = chatwootService

    /**
     * Returns the emitter itself; callers subscribe through its observeAuthentication() stream
     * rather than through this client.
     */
    override fun getAuthentication(): SlidAuthenticationEmitter = authenticationEmitter
}
