/*
 * Groups error cases under SmartComfortException; UnknownError is its shown subtype.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

sealed class Error : SmartComfortException()
