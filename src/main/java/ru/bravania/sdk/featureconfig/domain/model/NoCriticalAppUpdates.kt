/*
 * A singleton CriticalAppUpdate whose toString returns its own object name.
 */
package ru.bravania.sdk.featureconfig.domain.model

object NoCriticalAppUpdates : CriticalAppUpdate() {
    override fun toString(): String {
        return "NoCriticalAppUpdates"
    }
}
