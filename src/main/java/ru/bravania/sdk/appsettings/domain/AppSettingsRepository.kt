/*
 * Declares the reactive contract for reading and writing whole app settings, reporting database
 * and cache sizes as Long values, and clearing the cache.
 */
package ru.bravania.sdk.appsettings.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

interface AppSettingsRepository {

    fun getSettings(): Single<AppSettings>
    fun setSettings(appSettings: AppSettings): Completable

    /**
     * UserSettingsRepository declares the same Maybe getter next to a matching setter; Maybe lets
     * an implementation complete with no value.
     */
    @Deprecated("Unauthorized control settings storage moved to UserSettingsRepository")
    fun getUnauthorizedControl(): Maybe<UnauthorizedControlSettings>
    //todo вынести в отдельный интерактор
    fun getDatabaseSize(): Single<Long>
    fun getCacheSize(): Single<Long>
    fun clearCache(): Completable

}
