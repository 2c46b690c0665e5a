/*
 * A singleton AppUpdateAvailable whose toString returns its own object name.
 */
package ru.bravania.sdk.featureconfig.domain.model

object NoAppUpdateAvailable : AppUpdateAvailable() {
    override fun toString(): String {
        return "NoAppUpdateAvailable"
    }
}
