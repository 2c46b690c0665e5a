/*
 * Singleton case of AddBleDeviceException, unrelated to java.net.UnknownHostException.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.exception

object UnknownHostException : AddBleDeviceException()
