package ru.bravania.app.inapppopup.appupdate

import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate

/**
 * Контракт проверки версии приложения.
 */
interface AppUpdateVersionCheckManager {
    /**
     * Проверка на попадание версии приложения в диапазон критического обновления.
     *
     * @param appUpdate данные об актуальном конфиге.
     * @return попадание в диапазон версий агрегата [CriticalAppUpdate].
     */
    fun isAppVersionInCriticalRange(appUpdate: CriticalAppUpdate) : Boolean

    /**
     * Проверка на попадание версии приложения в диапазон обновления.
     *
     * @param appUpdate данные об актуальном конфиге.
     * @return попадание в диапазон версий агрегата [AppUpdateAvailable].
     */
    fun isAppVersionInUpdateAvailableRange(appUpdate: AppUpdateAvailable) : Boolean
}
