/*
 * SimNumber case that holds the number string as given, with no format checks.
 */
package ru.bravania.app.feature.device.sim.model

data class SimNumberImpl(val number: String) : SimNumber()
