/*
 * Stores per-user settings: main screen settings keyed by a Long device id, and a single
 * unauthorized control settings value with no device key; both getters return Maybe.
 */
package ru.bravania.sdk.appsettings.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

interface UserSettingsRepository {

    fun getMainScreenSettings(deviceId: Long): Maybe<MainScreenSettings>
    fun setMainScreenSettings(deviceId: Long, settings: MainScreenSettings): Completable

    fun getUnauthorizedControl(): Maybe<UnauthorizedControlSettings>
    fun setUnauthorizedControl(settings: UnauthorizedControlSettings): Completable
}
