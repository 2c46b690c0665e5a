/*
 * Declares file-private step constants: BACKWARD is -1 and FORWARD is 1.
 */
package ru.bravania.app.feature.alarmsettings

private const val BACKWARD: Int = -1
private const val FORWARD: Int = 1
