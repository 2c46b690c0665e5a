package ru.bravania.app.feature.appsettings

import androidx.fragment.app.FragmentActivity

/**
 * Экземпляр [AppSettingsFeatureComponent] для получения зависимостей [AppSettingsFeatureActivity]
 */
val FragmentActivity.appsettingsFeatureComponent: AppSettingsFeatureComponent
    get() = (this as AppSettingsFeatureActivity).featureComponent

/**
 * The same component as [appsettingsFeatureComponent], for callers that use the function form.
 */
@JvmName("appsettingsFeatureComponentOf")
fun FragmentActivity.getAppsettingsFeatureComponent(): AppSettingsFeatureComponent = appsettingsFeatureComponent

@JvmName("appsettingsFeatureComponentFor")
fun getAppsettingsFeatureComponent(activity: FragmentActivity): AppSettingsFeatureComponent =
    activity.appsettingsFeatureComponent
