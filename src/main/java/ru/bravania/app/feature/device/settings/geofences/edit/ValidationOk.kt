/*
 * Title validation result meaning the title is acceptable.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

object ValidationOk : Validation()
