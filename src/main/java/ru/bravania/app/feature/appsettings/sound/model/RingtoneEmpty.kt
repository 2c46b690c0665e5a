/*
 * Singleton RingtoneResult that carries no Uri; as a data object it prints its own name.
 */
package ru.bravania.app.feature.appsettings.sound.model

data object RingtoneEmpty : RingtoneResult()
