/*
 * SimNumber case for no number; SimInfo reports NO_PHONE_NUMBER for it.
 */
package ru.bravania.app.feature.device.sim.model

object SimNumberEmpty : SimNumber()
