/*
 * Holds the app name text; as a data class, it is compared and hashed by that value.
 */
package ru.bravania.sdk.auth.domain.model

data class AppNameImpl(val appName: String) : AppName()
