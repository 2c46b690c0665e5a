package ru.bravania.app.feature.parkingpay.map

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.feature.parkingpay.ItemParkingPrice
import ru.bravania.app.feature.parkingpay.ItemParkingPriceEmpty
import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl
import ru.bravania.app.feature.parkingpay.map.model.ItemGeo
import ru.bravania.app.feature.parkingpay.map.model.ItemGeoEmpty
import ru.bravania.app.feature.parkingpay.map.model.ItemGeoImpl
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceEmpty
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceImpl

/**
 * Maximum progress value; the default progress value below is 0.
 */
private const val MAX_PROGRESS_VALUE = 100

private const val DEFAULT_PROGRESS_VALUE = 0

private const val MAX_HOURS_VALUE = 18

private const val ID_GET_SETTINGS = 1

private const val ID_LISTEN_STATE = 3

private const val ID_FINISH_PARKING = 4

private const val ID_PARKING_SESSION_TIMER = 5

private const val ID_ACTIVE_SESSIONS = 6

private const val ID_GET_USER_INFO = 7

private const val ID_GET_PARKING_ZONES = 8

private const val ID_MAP_ICONS = 9

private const val ID_CONDITIONS = 12
private const val ID_ENABLE_PUSH_NOTIFICATIONS = 13
private const val ID_GET_SESSION_PRICE = 14

private const val TAG = "ParkingPayMapViewModel"
private const val NO_ZONES_CAMERA_ZOOM = 15.0
private const val HAS_ZONES_CAMERA_ZOOM = 17.5
private const val MULTI_ZONE_SEARCH_RADIUS_METERS = 400
private const val DEFAULT_PRICE_PER_HOUR = 0.0

private const val EMPTY = ""
private const val ZERO = 0

private const val MAP_BUTTON_INDEX = 0
private const val LOCATION_GPS_INDEX = 1
private const val LOCATION_LBS_INDEX = 2
/**
 * Equals the number of icon indices above, 0 through 2.
 */
private const val MAP_ICONS_COUNT = 3

private fun ParkingSessionPrice.mapToView(): ItemParkingPrice {
    // This when has no else branch, so a new price subtype must get a branch here.
    return when (this) {
        is ParkingSessionPriceEmpty -> ItemParkingPriceEmpty
        is ParkingSessionPriceImpl -> ItemParkingPriceImpl(totalPrice, originPrice, fee)
    }
}

private fun Geo.mapToView(): ItemGeo {
    return when (this) {
        is GeoEmpty -> ItemGeoEmpty
        is GeoImpl -> ItemGeoImpl(latitude, longitude, radius)
    }
}

/** Разница между endMs и startMs в часах, округлённая вверх до целого часа. */
internal fun Calendar.getNextHourFromDiff(startMs: Long, endMs: Long): Int {
    val diffInMillis = endMs - startMs
    // Overwrites this calendar's time, so the caller's previous value is lost.
    timeInMillis = diffInMillis

    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)

    val calendarInHours = diffInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeHours

    // Leftover minutes or seconds mean a partial hour, so round up: 90 minutes gives 1 + 1 = 2,
    // while exactly 120 minutes gives 2.
    val normalizedHours = if (diffInMillis > timeInMillis) {
        calendarInHours + 1
    } else {
        timeInMillis.toDuration(DurationUnit.MILLISECONDS).inWholeHours
    }

    return normalizedHours.toInt()
}

internal fun <T> MutableLiveData<T>.fire() {
    // Assigning the same value again makes observers receive it again. setValue must run on the
    // main thread.
    value = value
}
