/*
 * Forwards password recovery calls to a delegate SlidRestoreService. restore sends the sha1 hash
 * of the new password in place of the plain text. forget passes the contact and captcha fields
 * unchanged. Results and errors are the delegate's Single as returned.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.bravania.lib.slid.api.SlidRestoreService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.std.strings.sha1

/**
 * Holds no state besides the delegate, so restore and forget can be called in any order. Null
 * captcha values reach the delegate as null.
 */
internal class SlidRestoreServiceImpl(
        private val delegate: SlidRestoreService
) : SlidRestoreService {

    /**
     * Восстановить пароль
     */
    override fun restore(
            code: String,
            pass: String,
            captchaSid: String?,
            captchaCode: String?
    ): Single<UserResponse> =
            delegate.restore(code, pass.sha1, captchaSid, captchaCode)

    /**
     * Забыл пароль
     */
    @POST("apiV3/user/forget")
    @FormUrlEncoded
    override fun forget(
            @Field("contact") contact: String,
            @Field("captchaSid") captchaSid: String?,
            @Field("captchaCode") captchaCode: String?
    ): Single<None> =
            delegate.forget(contact, captchaSid, captchaCode)
}
