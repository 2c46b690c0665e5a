/*
 * Forwards registration calls to a delegate SlidRegisterService. registerByEmail replaces the
 * password with its sha1 hash before forwarding, and confirmRegister passes its code and captcha
 * fields unchanged.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidRegisterService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.std.strings.sha1

/**
 * Captcha sid and code are nullable and are forwarded as given, null included. No state is held
 * besides the delegate.
 */
internal class SlidRegisterServiceImpl(
        private val delegate: SlidRegisterService
) : SlidRegisterService {

    /**
     * Регистрация по почте
     */
    override fun registerByEmail(
            username: String,
            pass: String,
            captchaSid: String?,
            captchaCode: String?
    ): Single<None> =
        delegate.registerByEmail(username, pass.sha1, captchaSid, captchaCode)

    /**
     * Сделать подтверждение регистрации по почте
     */
    override fun confirmRegister(code: String, captchaSid: String?, captchaCode: String?): Single<UserResponse> =
            delegate.confirmRegister(code, captchaSid, captchaCode)
}
