/*
 * Serves app-level requests from in-memory demo data instead of a remote call: each method wraps a
 * value read from the injected SlidDataHolder in its response type. Every result is built inside
 * Single.fromCallable, so nothing is logged or read until a subscriber subscribes, and each
 * subscription reads the holder again.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.internal.SlidAppService
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse

private const val TAG: String = "SlidAppServiceDemo"

class SlidAppServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidAppService {

    override fun getAppProperties(): Single<GetAppPropertiesResponse> = Single.fromCallable {
        SLog.v(TAG, "[getAppProperties] #demo; no args")
        GetAppPropertiesResponse(dataHolder.appProperties)
    }

    /**
     * appId and secret do not affect the result; the same stored code comes back for any input,
     * including an empty secret.
     */
    override fun getAppCode(appId: Long, secret: String): Single<GetAppCodeResponse> = Single.fromCallable {
        // the secret itself is masked in the log
        SLog.v(
            TAG, "[getAppCode] #demo; appId: %s, secret: %s", appId, "***"
        )
        GetAppCodeResponse(dataHolder.appCode)
    }

    override fun getAppToken(appId: Long, secret: String): Single<GetAppTokenResponse> = Single.fromCallable {
        // the secret itself is masked in the log
        SLog.v(
            TAG, "[getAppToken] #demo; appId: %s, secret: %s", appId, "***"
        )
        GetAppTokenResponse(dataHolder.appToken)
    }
}
