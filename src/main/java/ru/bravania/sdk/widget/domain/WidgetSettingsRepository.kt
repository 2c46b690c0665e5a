/*
 * Declares per-widget settings storage. Settings are saved and read by widget and device together,
 * but deleted by widget id alone.
 */
package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.widget.domain.model.WidgetSettings

interface WidgetSettingsRepository {
    fun saveWidgetSettings(appWidgetId: Int, deviceId: Long, settings: WidgetSettings): Completable

    fun getWidgetSettings(appWidgetId: Int, deviceId: Long): Single<WidgetSettings>

    fun deleteWidgetSettings(appWidgetId: Int): Completable
}
