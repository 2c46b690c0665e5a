/*
 * Navigation contract for the lock settings screens, implemented by
 * LockSettingsFeatureNavigatorImpl.
 */
package ru.bravania.app.feature.locksettings.navigator

interface LockSettingsFeatureNavigator {

    fun navigateToSetPatternLockSettings()

    fun navigateUpToSecuritySettings()

    fun navigateUp()
    fun finish()
}
