/*
 * Implements the public app service by adding the app id and an MD5-derived secret to each code
 * and token request of the Retrofit service.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.api.SlidAppService
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse
import ru.bravania.lib.std.strings.md5

internal class SlidAppServiceImpl(
        private val appId: Long,
        private val appPassword: String,
        private val delegate: ru.bravania.lib.slid.internal.SlidAppService
) : SlidAppService {

    override fun getAppProperties(): Single<GetAppPropertiesResponse> = delegate.getAppProperties()

    override fun getAppCode(): Single<GetAppCodeResponse> {
        // The code request hashes only the app password.
        val md5 = (appPassword).md5
        return delegate.getAppCode(appId, md5)
    }

    override fun getAppToken(appCode: String): Single<GetAppTokenResponse> {
        // The token request appends the given app code to the password before hashing, so the
        // secret changes with each code.
        val md5 = (appPassword + appCode).md5
        return delegate.getAppToken(appId, md5)
    }
}
