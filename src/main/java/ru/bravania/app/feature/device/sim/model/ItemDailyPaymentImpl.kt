/*
 * Daily payment case that carries a known charge as an Int.
 */
package ru.bravania.app.feature.device.sim.model

data class ItemDailyPaymentImpl(val value: Int) : ItemDailyPayment()
