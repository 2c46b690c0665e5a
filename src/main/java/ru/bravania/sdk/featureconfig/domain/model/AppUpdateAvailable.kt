/*
 * Empty sealed root; Kotlin confines its subclasses to this module and package.
 */
package ru.bravania.sdk.featureconfig.domain.model

sealed class AppUpdateAvailable
