/*
 * ItemParkingPrice case with no data; its toString returns its own name.
 */
package ru.bravania.app.feature.parkingpay

object ItemParkingPriceFailed: ItemParkingPrice() {
    override fun toString(): String {
        return "ItemParkingPriceFailed"
    }
}
