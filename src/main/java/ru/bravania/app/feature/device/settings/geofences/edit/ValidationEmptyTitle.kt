/*
 * Title validation failure for a blank or whitespace-only title.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

object ValidationEmptyTitle : ValidationFailed()
