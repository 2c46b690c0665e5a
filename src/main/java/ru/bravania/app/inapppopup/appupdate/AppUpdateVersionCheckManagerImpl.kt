package ru.bravania.app.inapppopup.appupdate

import android.content.Context
import ru.bravania.lib.std.android.getVersionCode
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailableImpl
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdateImpl

internal class AppUpdateVersionCheckManagerImpl(
    private val context: Context
): AppUpdateVersionCheckManager {
    /**
     * Проверка на попадание версии приложения в диапазон критического обновления.
     *
     * @return попадание в диапазон версий агрегата [CriticalAppUpdateImpl].
     */
    override fun isAppVersionInCriticalRange(appUpdate: CriticalAppUpdate) : Boolean {
        // Only the Impl types carry version bounds. Any other implementation yields false, which
        // AppUpdateAvailabilityManager treats as no critical update.
        if (appUpdate is CriticalAppUpdateImpl) {
            val versionFrom: Int = appUpdate.versionCodeFrom
            val versionTo: Int = appUpdate.versionCodeTo
            val versionCurrent: Long = context.getVersionCode()

            // Both ends are inclusive. With from = 100 and to = 120, version codes 100 and 120 are
            // both in range. The Int bounds widen to Long for the comparison.
            return (versionCurrent >= versionFrom && versionCurrent <= versionTo)
        }
        return false
    }

    /**
     * Проверка на попадание версии приложения в диапазон обновления.
     *
     * @return попадание в диапазон версий агрегата [AppUpdateAvailableImpl].
     */
    override fun isAppVersionInUpdateAvailableRange(appUpdate: AppUpdateAvailable) : Boolean {
        return if (appUpdate is AppUpdateAvailableImpl) {
            // The comparison is <, so a version code equal to this value does not qualify. With
            // 150, codes up to and including 149 get the dialog.
            val versionTo: Int = appUpdate.showOnVersionsBelow
            val versionCurrent: Long = context.getVersionCode()

            (versionCurrent < versionTo)
        } else false
    }
}
