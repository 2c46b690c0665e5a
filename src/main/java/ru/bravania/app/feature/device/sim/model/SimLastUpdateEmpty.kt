/*
 * SimLastUpdate case used when no update time is known.
 */
package ru.bravania.app.feature.device.sim.model

object SimLastUpdateEmpty : SimLastUpdate()
