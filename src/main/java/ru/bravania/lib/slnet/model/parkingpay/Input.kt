/*
 * File-private constants naming parking-pay JSON keys; being private, they are visible only inside
 * this file.
 */
package ru.bravania.lib.slnet.model.parkingpay

private const val CARD_ID = "card_id"
private const val DURATION = "duration"
private const val DURATION_IN_MINUTES = "duration_in_minutes"
private const val ENABLED = "enabled"
private const val FROM = "from"
private const val LAT = "lat"
/**
 * LNG maps to lon, matching the key GetZoneRequest writes for lng.
 */
private const val LNG = "lon"
private const val PAGE = "page"
private const val PAYMENT_ID = "payment_id"
private const val RADIUS = "radius"
private const val REASON = "reason"
private const val SESSION_ID = "session_id"
private const val STATUS = "status"
private const val TO = "to"
private const val ZONE_ID = "zone_id"
