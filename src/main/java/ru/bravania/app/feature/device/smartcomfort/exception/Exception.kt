/*
 * Groups exception cases; inside this package the name wins over kotlin.Exception.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

sealed class Exception : SmartComfortException()
