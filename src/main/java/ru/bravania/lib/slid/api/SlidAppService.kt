/*
 * Declares calls for app-level credentials and settings; each returns an RxJava Single that emits
 * one response or an error.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import ru.bravania.lib.slid.model.app.GetAppCodeResponse
import ru.bravania.lib.slid.model.app.GetAppPropertiesResponse
import ru.bravania.lib.slid.model.app.GetAppTokenResponse

interface SlidAppService {

    fun getAppToken(appCode: String): Single<GetAppTokenResponse>
    fun getAppProperties(): Single<GetAppPropertiesResponse>
    fun getAppCode(): Single<GetAppCodeResponse>

}
