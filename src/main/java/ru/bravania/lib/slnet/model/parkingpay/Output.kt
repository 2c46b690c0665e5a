/*
 * Holds JSON key names for parking payment responses as private top-level constants grouped into
 * regions; being file-private, they can be referenced only inside this file, while the model
 * classes alongside write the same keys as literals in SerializedName.
 */
package ru.bravania.lib.slnet.model.parkingpay

// region - RO -
private const val DATA = "data"

// endregion

// region - AO -
private const val ID = "id"
private const val ENABLED = "enabled"
private const val TYPE = "type"
private const val ZONE = "zone"
private const val PAYMENT_ID = "payment_id"
private const val STATUS = "status"
private const val AMOUNT = "amount"
/**
 * Paging keys; none of the response classes here map them.
 */
private const val TOTAL_COUNT = "total_count"
private const val CURRENT_PAGE = "current_page"
private const val PAGE_COUNT = "page_count"
private const val PER_PAGE = "per_page"
private const val GEOMETRY = "geometry"
private const val NUMBER = "number"
private const val PERIODS = "periods"
private const val IS_REGISTER = "is_register"
private const val ADDRESS = "address"
private const val LAST_DIGIT = "last_digit"
private const val URL = "url"
// endregion

// region - PO -
private const val CAR_NUM = "car_num"
/**
 * Same keys as ParkingSessionPriceResponse, which maps "price" to totalPrice.
 */
private const val PRICE = "price"
private const val ORIGIN_PRICE = "origin_price"
private const val STARTED_AT = "started_at"
private const val POTENTIAL_STOP_AT = "potential_stop_at"
private const val FINISHED_AT = "finished_at"
private const val DEBT_AMOUNT = "debt_amount"
private const val DEBTS = "debts"
private const val CAR = "car"
private const val META = "meta"
private const val COORDINATES = "coordinates"
/**
 * Match the sum, originSum and receiptList fields of ParkingSessionPrice.
 */
private const val SUM = "sum"
private const val ORIGIN_SUM = "origin_sum"
private const val RECEIPT = "receipt"
private const val CARD = "card"
private const val CARD_ID = "card_id"
// endregion
