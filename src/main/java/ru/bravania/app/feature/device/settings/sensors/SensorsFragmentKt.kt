/*
 * Holds only a file-private Long constant named NULL, set to -1.
 */
package ru.bravania.app.feature.device.settings.sensors

private const val NULL: Long = -1
