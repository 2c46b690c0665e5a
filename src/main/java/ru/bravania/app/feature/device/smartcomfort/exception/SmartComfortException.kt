/*
 * Root of sealed failure values; with no supertype it isn't Throwable.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

sealed class SmartComfortException
