/*
 * Reported when no Bluetooth settings screen could be opened.
 */
package ru.bravania.app.dialog

internal class CannotOpenBluetoothSettingsException : Exception()
