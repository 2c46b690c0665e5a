/*
 * Engine-not-running failure, extending Throwable directly with no message or cause.
 */
package ru.bravania.app.feature.device.settings.can

class EngineNotRunningException : Throwable()
