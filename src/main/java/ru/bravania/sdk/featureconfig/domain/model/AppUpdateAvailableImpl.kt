/*
 * Carries one integer threshold as the AppUpdateAvailable variant, with data-class value equality.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class AppUpdateAvailableImpl(
    val showOnVersionsBelow: Int
) : AppUpdateAvailable()
