/*
 * Toggles the silent push setting and reads it back, each as a single-value RxJava call.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single
import ru.bravania.lib.slnet.model.None

interface SlnetUserSettingsService {

    fun setSilentPushMode(enabled: Boolean): Single<None>

    fun isSilentPushEnabled(): Single<Boolean>
}
