/*
 * Demo version of account restore in which both steps, requesting a reset for a contact and
 * restoring with a code and new password, are rejected by throwing SlidDemoException as soon as
 * they are called, whatever the arguments or captcha values.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse

class SlidRestoreServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidRestoreService {

    override fun forget(contact: String, captchaSid: String?, captchaCode: String?): Single<None> {
        throw SlidDemoException("SlidRestoreService.forget not supported")
    }

    override fun restore(code: String, pass: String, captchaSid: String?, captchaCode: String?): Single<UserResponse> {
        throw SlidDemoException("SlidRestoreService.restore not supported")
    }
}
