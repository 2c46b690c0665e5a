/*
 * SimException case with no data, told apart from other cases only by identity.
 */
package ru.bravania.app.feature.device.sim.model

object NotAllowedInDemoException : SimException
