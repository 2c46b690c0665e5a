package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.internal.SlidAppService
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse

/**
 * File-private, so each selector file can declare its own TAG without the names clashing.
 */
private const val TAG = "SlidAppServiceSelector"

/**
 * Similar to base [SlidAppService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidAppServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidAppService,
    private val demo: SlidAppService
) : SlidAppService {

    /**
     * The flag is read once so that the logged value and the branch taken always agree.
     */
    override fun getAppProperties(): Single<GetAppPropertiesResponse> {
        val isEnabled = provider.isDemoEnabled()
        SLog.v(TAG, "[getAppProperties] #demo; isDemoEnabled: %s", isEnabled)
        return if (isEnabled) demo.getAppProperties() else origin.getAppProperties()
    }

    /**
     * Demo mode is checked when this method is called, not when the returned Single is subscribed.
     * Changing the flag afterwards does not reroute a Single already handed out.
     */
    override fun getAppCode(appId: Long, secret: String): Single<GetAppCodeResponse> {
        // the secret itself is never written to the log
        SLog.v(
            TAG,
            "[getAppCode] #demo; isDemoEnabled: %s, appId: %s, secret: %s",
            provider.isDemoEnabled(), appId, "***"
        )
        return if (provider.isDemoEnabled()) {
            demo.getAppCode(appId, secret)
        } else {
            origin.getAppCode(appId, secret)
        }
    }

    override fun getAppToken(appId: Long, secret: String): Single<GetAppTokenResponse> {
        // the secret itself is never written to the log
        SLog.v(
            TAG,
            "[getAppToken] #demo; isDemoEnabled: %s, appId: %s, secret: %s",
            provider.isDemoEnabled(), appId, "***"
        )
        return if (provider.isDemoEnabled()) {
            demo.getAppToken(appId, secret)
        } else {
            origin.getAppToken(appId, secret)
        }
    }

}
