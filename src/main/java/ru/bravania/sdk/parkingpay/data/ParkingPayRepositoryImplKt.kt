/*
 * Converts the network layer's parking-payment responses into the SDK's domain models, and wraps
 * that layer's errors as domain exceptions. Missing fields and null responses become fixed
 * fallbacks: ids of -1, empty strings, zero prices, empty timestamps, empty lists and "empty"
 * model objects. The one exception is an unrecognised payment status, which throws. Prices arrive
 * as whole kopecks and go through pennyToRub, and timestamps arrive as epoch seconds that become
 * Date values. The last part of the file stores two boolean flags for each device in CacheStorage,
 * and each reads as true until a value has been written.
 */
package ru.bravania.sdk.parkingpay.data

import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slnet.exception.SlnetEarlyFinishUnavailableException
import ru.bravania.lib.slnet.exception.SlnetHasDebtException
import ru.bravania.lib.slnet.exception.SlnetIncorrectPageCountException
import ru.bravania.lib.slnet.exception.SlnetParkomaticaGeneralException
import ru.bravania.lib.slnet.exception.SlnetParkomaticaValidationException
import ru.bravania.lib.slnet.exception.SlnetProlongUnavailableException
import ru.bravania.lib.slnet.exception.SlnetSessionStartedException
import ru.bravania.lib.slnet.model.parkingpay.CardInfoResponse
import ru.bravania.lib.slnet.model.parkingpay.CardLinkUrlResponse
import ru.bravania.lib.slnet.model.parkingpay.DebtDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionCarResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionPriceDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionZoneResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionsDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingZoneGeometryResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingZonePeriodResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingZoneResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingZonesDataResponse
import ru.bravania.lib.slnet.model.parkingpay.PaymentCheckDataResponse
import ru.bravania.lib.slnet.model.parkingpay.UserInfoDataResponse
import ru.bravania.lib.slnet.model.parkingpay.ParkingSessionPrice as SlnetParkingSessionPrice
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.geo.GeoCoordinate
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaEarlyFinishUnavailableException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaGeneralException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaHasDebtException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaIncorrectPageCountException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaProlongUnavailableException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaSessionStartedException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaValidationException
import ru.bravania.sdk.parkingpay.domain.model.Car
import ru.bravania.sdk.parkingpay.domain.model.CarType
import ru.bravania.sdk.parkingpay.domain.model.CardInfo
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrl
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlEmpty
import ru.bravania.sdk.parkingpay.domain.model.CardLinkUrlImpl
import ru.bravania.sdk.parkingpay.domain.model.CardType
import ru.bravania.sdk.parkingpay.domain.model.DebtInfo
import ru.bravania.sdk.parkingpay.domain.model.ParkingSession
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPrice
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceEmpty
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionPriceImpl
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionStatus
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessions
import ru.bravania.sdk.parkingpay.domain.model.ParkingSessionsMeta
import ru.bravania.sdk.parkingpay.domain.model.ParkingZone
import ru.bravania.sdk.parkingpay.domain.model.ParkingZoneGeometry
import ru.bravania.sdk.parkingpay.domain.model.ParkingZonePeriod
import ru.bravania.sdk.parkingpay.domain.model.PaymentCheckStatus
import ru.bravania.sdk.parkingpay.domain.model.Price
import ru.bravania.sdk.parkingpay.domain.model.PriceEmpty
import ru.bravania.sdk.parkingpay.domain.model.PricePending
import ru.bravania.sdk.parkingpay.domain.model.PriceResolved
import ru.bravania.sdk.parkingpay.domain.model.ReceiptEmpty
import ru.bravania.sdk.parkingpay.domain.model.ReceiptImpl
import ru.bravania.sdk.parkingpay.domain.model.TimestampEmpty
import ru.bravania.sdk.parkingpay.domain.model.TimestampImpl
import ru.bravania.sdk.parkingpay.domain.model.UserAddInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfo
import ru.bravania.sdk.parkingpay.domain.model.UserInfoHasDebt
import ru.bravania.sdk.parkingpay.domain.model.UserInfoReady
import ru.bravania.sdk.parkingpay.domain.model.Zone

private const val TAG = "ParkingPayRepository"

private const val EMPTY = ""

// Статусы оплаты
private const val PAYMENT_STATUS_PAID = "paid"
/**
 * These are compared case-sensitively by the private String?.mapToDomain. Any other status,
 * including null, makes it throw IllegalStateException, which fails the whole payment-check or
 * debt-list mapping.
 */
private const val PAYMENT_STATUS_DEBT = "debt"
private const val PAYMENT_STATUS_PENDING = "pending"
private const val PAYMENT_STATUS_DECLINED = "declined"
private const val PAYMENT_STATUS_IN_PROGRESS = "in_progress"
private const val PAYMENT_STATUS_NEW = "new"
private const val PAYMENT_STATUS_DELETED = "deleted"

// Типы карты (приходят с бэка)
private const val CARD_TYPE_VISA = "visa"
/**
 * mapCardType lowercases the incoming value before comparing, so "VISA" or "Visa" map the same as
 * "visa". Any other value, or null, becomes CardType.OTHER.
 */
private const val CARD_TYPE_MIR = "mir"
private const val CARD_TYPE_MASTER_CARD = "mastercard"

// Копеек в рубле
private const val PENNY_IN_RUB: Double = 100.0

// Дефолтное значение для цены
private const val DEFAULT_PRICE = 0

// Параметры для дефолтных значений в пагинации
private const val DEFAULT_META_VALUE = 0
private const val FIRST_PAGE = 0

// Id при отсутствии значения
private const val INVALID_ID = -1L

// Статусы сессий парковки
private const val PARKING_SESSION_STATUS_IN_PROGRESS = "in_progress"
/**
 * These are the wire values produced by ParkingSessionStatus.mapToSlnet for outgoing requests.
 */
private const val PARKING_SESSION_STATUS_CLOSED = "closed"

// Статусы цены парковочной сессии
private const val PARKING_SESSION_PRICE_RESOLVED = "resolved"
/**
 * Only these exact strings select PriceResolved or PricePending. Any other status, or a missing
 * price, maps to PriceEmpty.
 */
private const val PARKING_SESSION_PRICE_PENDING = "pending"


/**
 * The when is used as an expression over an enum, so adding a ParkingSessionStatus value breaks
 * compilation until a wire string is added here.
 */
internal fun ParkingSessionStatus.mapToSlnet(): String = when (this) {
    ParkingSessionStatus.IN_PROGRESS -> PARKING_SESSION_STATUS_IN_PROGRESS
    ParkingSessionStatus.CLOSED -> PARKING_SESSION_STATUS_CLOSED
}

/**
 * The user must be explicitly registered and the card info must be present; otherwise, including
 * for a null response, the result is UserAddInfo. With a card, debtAmount 500 gives
 * UserInfoHasDebt, while 0 or null gives UserInfoReady.
 */
internal fun UserInfoDataResponse?.mapToDomain(): UserInfo {
    return if (isRegistered() && this?.data?.cardInfo != null) {
        // если сумма задолженности > 0, значит долг
        if (hasDebt()) {
            // With debt, the card info is passed on as well.
            UserInfoHasDebt(cardInfo = this?.data?.cardInfo.mapToDomain())
        } else {
            UserInfoReady(cardInfo = this?.data?.cardInfo.mapToDomain())
        }
    } else {
        UserAddInfo
    }
}

private fun String?.mapCardType(): CardType {
    return when (this?.lowercase()) {
        CARD_TYPE_VISA -> CardType.VISA
        CARD_TYPE_MIR -> CardType.MIR
        CARD_TYPE_MASTER_CARD -> CardType.MASTER_CARD
        else -> CardType.OTHER
    }
}

internal fun CardLinkUrlResponse?.mapToDomain(): CardLinkUrl {
    // Only a missing response or a null url produces CardLinkUrlEmpty. Any non-null url string is
    // wrapped as it is.
    return this?.url?.let { CardLinkUrlImpl(url = it) } ?: CardLinkUrlEmpty
}

/**
 * A missing data block or status reaches the else branch as null and throws with the message
 * "Invalid payment status: null".
 */
internal fun PaymentCheckDataResponse.mapToDomain(): PaymentCheckStatus =
    this.data?.status.mapToDomain()

/**
 * The raw states new, pending and in_progress all collapse to PaymentCheckStatus.IN_PROGRESS. The
 * other four recognised states map one to one.
 */
private fun String?.mapToDomain(): PaymentCheckStatus {
    return when (this) {
        PAYMENT_STATUS_NEW,
        PAYMENT_STATUS_PENDING,
        PAYMENT_STATUS_IN_PROGRESS -> {
            PaymentCheckStatus.IN_PROGRESS
        }

        PAYMENT_STATUS_PAID -> PaymentCheckStatus.PAID

        PAYMENT_STATUS_DEBT -> PaymentCheckStatus.DEBT

        PAYMENT_STATUS_DECLINED -> PaymentCheckStatus.DECLINED

        PAYMENT_STATUS_DELETED -> PaymentCheckStatus.DELETED

        else -> throw IllegalStateException("Invalid payment status: $this")
    }
}

/**
 * A null response, data block or meta block never throws: sessions become an empty list and every
 * meta counter becomes 0.
 */
internal fun ParkingSessionsDataResponse?.mapToDomain(): ParkingSessions =
    ParkingSessions(
        parkingSessions = this?.data?.data?.map { it.mapToDomain() } ?: emptyList(),
        meta = ParkingSessionsMeta(
            totalCount = this?.data?.meta?.totalCount ?: DEFAULT_META_VALUE,
            pageCount = this?.data?.meta?.pageCount ?: DEFAULT_META_VALUE,
            currentPage = this?.data?.meta?.currentPage ?: DEFAULT_META_VALUE,
            perPage = this?.data?.meta?.perPage ?: FIRST_PAGE
        )
    )

/**
 * Each timestamp is epoch seconds scaled to milliseconds, so 90 becomes Date(90000). Each null
 * timestamp becomes TimestampEmpty on its own, so a session can have a start without a finish.
 */
private fun ParkingSessionResponse.mapToDomain(): ParkingSession =
    ParkingSession(
        id = this.id ?: INVALID_ID,
        zone = this.zone.mapToDomain(),
        price = this.price.mapToDomain(),
        startedAt = this.startedAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        finishedAt = this.finishedAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        potentialStopAt = this.potentialStopAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        car = this.car.mapToDomain()
    )

/**
 * This does the same conversion as the list-item mapper but reads through the data wrapper. A null
 * response yields a session with id -1, an empty zone, car and price, and three empty timestamps.
 */
internal fun ParkingSessionDataResponse?.mapToDomain(): ParkingSession =
    ParkingSession(
        id = this?.data?.id ?: INVALID_ID,
        zone = this?.data?.zone.mapToDomain(),
        price = this?.data?.price.mapToDomain(),
        startedAt = this?.data?.startedAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        finishedAt = this?.data?.finishedAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        potentialStopAt = this?.data?.potentialStopAt
            ?.let { TimestampImpl(Date(TimeUnit.SECONDS.toMillis(it))) } ?: TimestampEmpty,
        car = this?.data?.car.mapToDomain()
    )

/**
 * The address has surrounding whitespace trimmed. A missing zone gives id -1, empty text and an
 * empty geometry.
 */
private fun ParkingSessionZoneResponse?.mapToDomain(): Zone =
    Zone(
        id = this?.id ?: INVALID_ID,
        number = this?.number ?: EMPTY,
        address = this?.address?.trim() ?: EMPTY,
        geometry = this?.geometry.mapToDomain()
    )

/**
 * When resolved, kopecks convert to rubles and fee is total minus origin. For example, sum 15000
 * and originSum 12000 give 150.0, 120.0 and a fee of 30.0. Only the first receipt in the list is
 * kept, and a missing or empty list gives ReceiptEmpty.
 */
private fun SlnetParkingSessionPrice?.mapToDomain(): Price {
    return when {
        this?.status == PARKING_SESSION_PRICE_RESOLVED -> {
            val totalSum = this.sum ?: DEFAULT_PRICE
            val originSum = this.originSum ?: DEFAULT_PRICE
            PriceResolved(
                totalPrice = totalSum.pennyToRub(),
                originPrice = originSum.pennyToRub(),
                fee = (totalSum - originSum).pennyToRub(),
                receipt = this.receiptList?.firstOrNull()?.let { ReceiptImpl(it) } ?: ReceiptEmpty
            )
        }

        this?.status == PARKING_SESSION_PRICE_PENDING -> {
            PricePending
        }

        else -> {
            PriceEmpty
        }
    }
}

private fun ParkingSessionCarResponse?.mapToDomain(): Car =
    Car(
        carNum = this?.carNum ?: EMPTY
    )

/**
 * A missing response or data block yields an empty zone list rather than an error.
 */
internal fun ParkingZonesDataResponse?.mapToDomain(): List<ParkingZone> =
    this?.data?.data?.map { it.mapToDomain() } ?: emptyList()

private fun ParkingZoneResponse?.mapToDomain(): ParkingZone {
    return ParkingZone(
        id = this?.id ?: INVALID_ID,
        number = this?.number ?: "",
        geometry = this?.geometry.mapToDomain(),
        periods = this?.periods?.map { it.mapToDomain() } ?: emptyList()
    )
}

// Координаты приходят парами [lng, lat]
private fun ParkingZoneGeometryResponse?.mapToDomain(): ParkingZoneGeometry =
    if (this != null) {
        // The last element of each pair goes into GeoCoordinate's first argument and the first
        // element into its second, reversing the wire order. Null pairs are dropped. A one-element
        // pair puts the same value in both places, and an empty pair makes first() throw
        // NoSuchElementException.
        val points = this.coordinates?.mapNotNull { pair ->
            pair?.let {
                GeoCoordinate(
                    pair.last(),
                    pair.first()
                )
            }
        } ?: emptyList()
        ParkingZoneGeometry(coordinates = points)
    } else {
        ParkingZoneGeometry(coordinates = emptyList())
    }

/**
 * The type is uppercased and looked up by enum name, so "car" matches CarType.CAR. An unknown name
 * throws IllegalArgumentException inside runCatching, and that case falls back to CarType.CAR, as
 * null does. A price of 5000 kopecks gives 50.0.
 */
private fun ParkingZonePeriodResponse?.mapToDomain(): ParkingZonePeriod =
    ParkingZonePeriod(
        type = this?.type?.let { runCatching { CarType.valueOf(it.uppercase()) }.getOrNull() } ?: CarType.CAR,
        price = (this?.price ?: DEFAULT_PRICE).pennyToRub()
    )

/**
 * A response with data maps missing totals to 0. For example, total 10500 and origin 10000 give
 * 105.0, 100.0 and a fee of 5.0. A null response or data block gives ParkingSessionPriceEmpty.
 */
internal fun ParkingSessionPriceDataResponse?.mapToDomain(): ParkingSessionPrice {
    return if (this?.data != null) {
        val total = this.data?.totalPrice ?: DEFAULT_PRICE
        val origin = this.data?.originPrice ?: DEFAULT_PRICE
        ParkingSessionPriceImpl(
            totalPrice = total.pennyToRub(),
            originPrice = origin.pennyToRub(),
            fee = (total - origin).pennyToRub()
        )
    } else {
        ParkingSessionPriceEmpty
    }
}

/**
 * The response field lastDigit feeds lastDigits. A missing card id becomes -1.
 */
private fun CardInfoResponse?.mapToDomain(): CardInfo {
    return CardInfo(
        cardId = this?.cardId ?: INVALID_ID,
        lastDigits = this?.lastDigit ?: EMPTY,
        type = this?.type.mapCardType()
    )
}

/**
 * Each debt's status goes through the strict payment-status mapper, so one unknown or null status
 * throws and fails the whole list. Amounts convert from kopecks, so 2550 becomes 25.5.
 */
internal fun DebtDataResponse?.mapToDomain(): List<DebtInfo> {
    return this?.data?.debts?.map {
        DebtInfo(
            paymentId = it.paymentId ?: INVALID_ID,
            amount = (it.amount ?: DEFAULT_PRICE).pennyToRub(), // копейки в рубли
            status = it.status.mapToDomain()
        )
    } ?: emptyList()
}

/**
 * Only an explicit true counts; null or false, or a null response, means not registered.
 */
private fun UserInfoDataResponse?.isRegistered(): Boolean =
    this?.data?.registered == true

/**
 * A null amount counts as 0, and only a strictly positive amount means debt, so 0 or a negative
 * value does not.
 */
private fun UserInfoDataResponse?.hasDebt(): Boolean =
    (this?.data?.debtAmount ?: 0) > 0

/**
 * Successful values pass through untouched. Each recognised slnet exception is replaced by its
 * domain counterpart carrying the same description, and any other throwable is re-emitted
 * unchanged.
 */
internal fun <T : Any> Single<T>.mapErrorIfReceived(): Single<T> =
    this.onErrorResumeNext { throwable ->
        when (throwable) {
            is SlnetParkomaticaGeneralException -> {
                Single.error(ParkomaticaGeneralException(throwable.description))
            }

            is SlnetParkomaticaValidationException -> {
                Single.error(ParkomaticaValidationException(throwable.description))
            }

            is SlnetIncorrectPageCountException -> {
                Single.error(ParkomaticaIncorrectPageCountException(throwable.description))
            }

            is SlnetSessionStartedException -> {
                Single.error(ParkomaticaSessionStartedException(throwable.description))
            }

            is SlnetHasDebtException -> {
                Single.error(ParkomaticaHasDebtException(throwable.description))
            }

            is SlnetEarlyFinishUnavailableException -> {
                Single.error(ParkomaticaEarlyFinishUnavailableException(throwable.description))
            }

            is SlnetProlongUnavailableException -> {
                Single.error(ParkomaticaProlongUnavailableException(throwable.description))
            }

            else -> {
                Single.error(throwable)
            }
        }
    }

/**
 * Integer kopecks are divided by a Double, so 150 becomes 1.5 and 1 becomes 0.01. The result is
 * binary floating point, not an exact decimal.
 */
private fun Int.pennyToRub(): Double = this / PENNY_IN_RUB

// Кэширование настроек оплаты парковки для устройства

private const val KEY_PARKING_PAY_CITY_IND_VISIBLE = "parking_pay_city_ind_visible"
private const val KEY_PARKING_PAY_SUGGESTION = "parking_pay_suggestion"

/**
 * The device id is appended to the base key, so device 42 uses "parking_pay_city_ind_visible_42"
 * and each device keeps its own flag.
 */
private fun parkingPayCityIndVisibleKey(deviceId: Long): String =
    "${KEY_PARKING_PAY_CITY_IND_VISIBLE}_$deviceId"

private fun parkingPaySuggestionEnabledKey(deviceId: Long): String =
    "${KEY_PARKING_PAY_SUGGESTION}_$deviceId"

internal fun CacheStorage.putParkingPayCityIndVisible(deviceId: Long, visible: Boolean) {
    this.putTyped(parkingPayCityIndVisibleKey(deviceId), visible)
}

/**
 * When getTyped yields null, for example for a device never written, the flag reads as visible
 * (true).
 */
internal fun CacheStorage.isParkingPayCityIndVisible(deviceId: Long): Boolean =
    this.getTyped<Boolean>(parkingPayCityIndVisibleKey(deviceId), Boolean::class.java) ?: true

internal fun CacheStorage.putParkingPaySuggestionEnabled(deviceId: Long, enabled: Boolean) {
    this.putTyped(parkingPaySuggestionEnabledKey(deviceId), enabled)
}

/**
 * Like the visibility flag, this reads as enabled (true) whenever getTyped yields null for this
 * device's key.
 */
internal fun CacheStorage.isParkingPaySuggestionEnabled(deviceId: Long): Boolean =
    this.getTyped<Boolean>(parkingPaySuggestionEnabledKey(deviceId), Boolean::class.java) ?: true
