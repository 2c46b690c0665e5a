/*
 * Single shared instance used when no volt reading exists.
 */
package ru.bravania.app.feature.device.settings.reed

object ReedVoltageEmpty : ReedVoltage()
