/*
 * Supplies the holder's objects by parsing bundled raw JSON resources into response wrappers and
 * unwrapping them. Each wrapper is built on first access by a lazy delegate calling readData, and
 * later accesses reuse it. The getters then pull out the inner object.
 */
package ru.bravania.lib.slid.demo.data

import com.google.gson.Gson
import javax.inject.Inject
import ru.bravania.lib.slid.demo.R
import ru.bravania.lib.slid.model.app.AppCode
import ru.bravania.lib.slid.model.app.AppProperties
import ru.bravania.lib.slid.model.app.AppToken
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse
import ru.bravania.lib.slid.model.user.OtpResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse

internal class SlidDataHolderImpl @Inject constructor(
    private val gson: Gson,
    private val reader: SlidDataReader
) : SlidDataHolder {

    /**
     * Lazy delegates are synchronized by default. If reading or parsing throws, nothing is cached
     * and the next access tries again.
     */
    private val settings by lazy { readData<GetAppPropertiesResponse>(R.raw.settings_data) }
    private val code by lazy { readData<GetAppCodeResponse>(R.raw.code_data) }
    private val token by lazy { readData<GetAppTokenResponse>(R.raw.token_data) }
    private val login by lazy { readData<UserResponse>(R.raw.login_data) }

    private val otp by lazy { readData<OtpResponse>(R.raw.get_otp) }

    /**
     * error() throws IllegalStateException when the parsed JSON lacked this field, so callers get
     * a failure rather than null.
     */
    override val appProperties: AppProperties
        get() = settings.appProperties ?: error("no appProperties")

    override val appCode: AppCode
        get() = code.appCode ?: error("no appCode")

    override val appToken: AppToken
        get() = token.appToken ?: error("no appToken")

    override val appLogin: User
        get() = login.user ?: error("no user")

    /**
     * Returned exactly as parsed, with no null check on anything inside it.
     */
    override val otpResponse: OtpResponse
        get() = otp

    /**
     * reified T lets Gson get the target class without a Class argument. The reader yields a
     * JsonElement tree, which Gson maps onto T.
     */
    private inline fun <reified T> readData(resId: Int): T {
        return reader.read(resId).let { json ->
            gson.fromJson(json, T::class.java)
        }
    }
}
