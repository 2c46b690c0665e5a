/*
 * Daily payment case with no value; toString gives its plain name instead of the default hash
 * form.
 */
package ru.bravania.app.feature.device.sim.model

object ItemDailyPaymentUnknown : ItemDailyPayment() {
    override fun toString(): String = "ItemDailyPaymentUnknown"
}
