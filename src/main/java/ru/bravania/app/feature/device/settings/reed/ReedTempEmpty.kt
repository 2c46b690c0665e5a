/*
 * Singleton ReedTemp case that carries no value, unlike ReedTempImpl.
 */
package ru.bravania.app.feature.device.settings.reed

object ReedTempEmpty : ReedTemp()
