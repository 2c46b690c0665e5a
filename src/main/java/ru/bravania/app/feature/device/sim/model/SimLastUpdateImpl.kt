/*
 * SimLastUpdate case that wraps a known java.util.Date.
 */
package ru.bravania.app.feature.device.sim.model

import java.util.Date

data class SimLastUpdateImpl(val date: Date) : SimLastUpdate()
