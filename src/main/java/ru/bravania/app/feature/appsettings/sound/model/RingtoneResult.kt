/*
 * Sealed base whose subclasses in this package are RingtoneEmpty and RingtoneSelected.
 */
package ru.bravania.app.feature.appsettings.sound.model

sealed class RingtoneResult
