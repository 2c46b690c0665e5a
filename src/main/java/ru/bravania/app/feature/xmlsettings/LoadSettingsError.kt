/*
 * The sealed root of load errors, so the activity's when over them stays exhaustive without an
 * else branch.
 */
package ru.bravania.app.feature.xmlsettings

sealed class LoadSettingsError(open val finishOnDismiss: Boolean)
