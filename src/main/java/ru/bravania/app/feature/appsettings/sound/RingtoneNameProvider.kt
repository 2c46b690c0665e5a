/*
 * Exposes one read-only label, so callers can get it without holding a Context.
 */
package ru.bravania.app.feature.appsettings.sound

interface RingtoneNameProvider {
    val defaultRingtoneName: String
}
