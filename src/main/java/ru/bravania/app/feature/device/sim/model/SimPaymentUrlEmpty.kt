/*
 * A singleton state meaning that no payment link is available.
 */
package ru.bravania.app.feature.device.sim.model

object SimPaymentUrlEmpty: SimPaymentUrl()
