/*
 * Declares a single shared demo case in the SmartComfort failure hierarchy.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

object DemoError : SmartComfortException()
