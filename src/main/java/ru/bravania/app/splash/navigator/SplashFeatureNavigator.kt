/*
 * Declares the three destinations the splash screen can hand off to.
 */
package ru.bravania.app.splash.navigator

interface SplashFeatureNavigator {
    fun navigateToAuth()
    fun navigateToDevice()
    fun navigateToDevices()
}
