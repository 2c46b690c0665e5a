package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse

/**
 * Similar to base [SlidRestoreService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidRestoreServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidRestoreService,
    private val demo: SlidRestoreService
) : SlidRestoreService {

    /**
     * Nullable captcha arguments are forwarded as is, null included. A forget and the restore that
     * follows it reach the same service only if the mode is unchanged between them.
     */
    override fun forget(contact: String, captchaSid: String?, captchaCode: String?): Single<None> =
        if (provider.isDemoEnabled()) demo.forget(contact, captchaSid, captchaCode)
        else origin.forget(contact, captchaSid, captchaCode)

    override fun restore(code: String, pass: String, captchaSid: String?, captchaCode: String?): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.restore(code, pass, captchaSid, captchaCode)
        else origin.restore(code, pass, captchaSid, captchaCode)
}
