/*
 * Navigation actions of the app settings feature; two of them take a title and a key. The feature
 * view model calls navigateToSecurity and navigateToOtp for destinations passed in the intent.
 */
package ru.bravania.app.feature.appsettings

interface AppSettingsFeatureNavigator {

    fun navigateUp()

    fun navigateToAllApps()

    fun navigateToFeedback()

    fun navigateToHelp()

    fun navigateToAbout()

    fun navigateToDiagnostics()

    fun navigateToSounds()

    fun navigateToAppSoundsSettings(title: String, key: String)

    fun navigateToNotificationSettings(title: String, key: String)

    fun navigateToSecurity()

    fun navigateToCacheData()

    fun navigateToWidgetSettings()

    fun navigateToAppSupport()

    fun navigateToNews()

    fun navigateToProfile()

    fun navigateToOtp()
}
