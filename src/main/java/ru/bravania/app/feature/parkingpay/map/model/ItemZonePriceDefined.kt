/*
 * Price variant that holds both formatted text and the raw numeric amount.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemZonePriceDefined(
  val formattedPrice: String,
  val price: Double
) : ItemZonePrice()
