/*
 * Sends AppData and yields a single UserIdResponse, with no Retrofit annotations.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.app.AppData
import ru.bravania.lib.slnet.model.user.UserIdResponse

interface SlnetAppService {

    fun sendAppData(appData: AppData): Single<UserIdResponse>

}
