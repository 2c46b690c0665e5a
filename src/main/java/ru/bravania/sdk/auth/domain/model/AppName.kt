/*
 * Sealed root for an app name, so a `when` can tell the absent case apart from the case that
 * carries text.
 */
package ru.bravania.sdk.auth.domain.model

sealed class AppName
