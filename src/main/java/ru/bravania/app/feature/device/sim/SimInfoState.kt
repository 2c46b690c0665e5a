/*
 * Immutable screen state, which by default has no device id, settings disallowed and an empty SIM
 * list.
 */
package ru.bravania.app.feature.device.sim

import ru.bravania.app.feature.device.sim.model.SimInfo

data class SimInfoState(
  val deviceId: Long? = null,
  val settingsAllowed: Boolean = false,
  val simCards: List<SimInfo> = emptyList()
)
