/*
 * Declares the read-only canned objects, namely app properties, code, token, login user and OTP
 * response, that callers read from.
 */
package ru.bravania.lib.slid.demo.data

import ru.bravania.lib.slid.model.app.AppCode
import ru.bravania.lib.slid.model.app.AppProperties
import ru.bravania.lib.slid.model.app.AppToken
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.User

interface SlidDataHolder {

    val appProperties: AppProperties
    val appCode: AppCode
    val appToken: AppToken
    val appLogin: User
    val otpResponse: OtpResponse
}
