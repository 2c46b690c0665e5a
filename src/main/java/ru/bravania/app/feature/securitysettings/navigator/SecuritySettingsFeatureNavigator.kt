package ru.bravania.app.feature.securitysettings.navigator

interface SecuritySettingsFeatureNavigator {
    fun navigateToLockType()

    /**
     * Both creation calls hand off to the lock settings feature.
     */
    fun navigateToPinCreation()
    fun navigateToPatternCreation()

    fun navigateUp()

    /**
     * Navigate up the app access root screen, not only one level up.
     */
    fun navigateUpToAppAccess()
}
