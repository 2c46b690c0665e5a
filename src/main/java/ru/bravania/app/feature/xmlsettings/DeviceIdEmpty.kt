/*
 * A single shared load error; passing true makes its dismissal finish the activity.
 */
package ru.bravania.app.feature.xmlsettings

object DeviceIdEmpty : LoadSettingsError(true)
