/*
 * Holds an available payment link as its URL string.
 */
package ru.bravania.app.feature.device.sim.model

data class SimPaymentUrlImpl(val url: String): SimPaymentUrl()
