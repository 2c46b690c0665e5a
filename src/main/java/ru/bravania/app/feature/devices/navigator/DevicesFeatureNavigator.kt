package ru.bravania.app.feature.devices.navigator

/**
 * Navigation requests from the devices feature; none takes arguments.
 */
interface DevicesFeatureNavigator {

    /**
     * Open device screen
     */
    fun navigateToDevice()

    /**
     * Open wizard
     */
    fun navigateToWizard()

    /**
     * Open lock settings
     */
    fun navigateToLockSettings()

    /**
     * Open app settings
     */
    fun navigateToAppSettings()
}
