/*
 * Title validation failure for titles longer than 200 characters.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

object ValidationTitleTooLong : ValidationFailed()
