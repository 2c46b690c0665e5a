package ru.bravania.app.feature.appsettings

import androidx.fragment.app.FragmentActivity

/**
 * Экземпляр [AppSettingsFeatureComponent] для получения зависимостей [AppSettingsFeatureActivity]
 */
val FragmentActivity.appsettingsFeatureComponent: AppSettingsFeatureComponent
    get() = (this as AppSettingsFeatureActivity).featureComponent
