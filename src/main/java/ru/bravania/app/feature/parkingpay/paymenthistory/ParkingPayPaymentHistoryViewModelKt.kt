/*
 * Holds helpers for the payment-history view model. A Calendar extension shifts the calendar by a
 * number of days and copies year, month and day into a DateSet. A pair of when-based mappers
 * converts period choices between the view layer and the domain layer in both directions. Private
 * constants hold day offsets, paging values, request ids and a log tag.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory

import java.util.Calendar

import ru.bravania.app.feature.parkingpay.paymenthistory.model.AllTime
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Custom
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemHistoryPeriod
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Today
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Week
import ru.bravania.app.feature.parkingpay.paymenthistory.model.Yesterday
import ru.bravania.app.util.DateSet
import ru.bravania.sdk.parkingpay.domain.model.Period

// Shifts the calendar by the given number of days and returns the resulting date
internal fun Calendar.getDateSet(dayOffset: Int = NO_OFFSET) =
    DateSet().apply {
        // add changes the receiver Calendar itself, so the caller's calendar stays shifted.
        // Because the fields are read after it, month and year roll over: 3 January with -7 gives
        // 27 December of the previous year.
        add(Calendar.DATE, dayOffset)
        year = get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January is stored as 0.
        monthOfYear = get(Calendar.MONTH)
        dayOfMonth = get(Calendar.DATE)
    }

/**
 * Each view period maps to the domain object with the same name, and Custom carries its from and
 * to bounds unchanged. The when has no else branch, so a new period type needs a new branch here
 * and in mapToView.
 */
internal fun ItemHistoryPeriod.mapToDomain(): Period =
    when (this) {
        is Today -> ru.bravania.sdk.parkingpay.domain.model.Today
        is Yesterday -> ru.bravania.sdk.parkingpay.domain.model.Yesterday
        is Week -> ru.bravania.sdk.parkingpay.domain.model.Week
        is AllTime -> ru.bravania.sdk.parkingpay.domain.model.AllTime
        is Custom -> ru.bravania.sdk.parkingpay.domain.model.Custom(from, to)
    }

/**
 * Inverse of mapToDomain, case for case, with Custom rebuilt from the same from and to.
 */
internal fun Period.mapToView(): ItemHistoryPeriod =
    when (this) {
        is ru.bravania.sdk.parkingpay.domain.model.Today -> Today
        is ru.bravania.sdk.parkingpay.domain.model.Yesterday -> Yesterday
        is ru.bravania.sdk.parkingpay.domain.model.Week -> Week
        is ru.bravania.sdk.parkingpay.domain.model.AllTime -> AllTime
        is ru.bravania.sdk.parkingpay.domain.model.Custom -> Custom(from, to)
    }

private const val PREFETCH_DISTANCE = 1

/**
 * Day offsets for getDateSet, where negative values move back in time. For example,
 * WEEK_AGO_OFFSET applied on the 10th gives the 3rd.
 */
private const val WEEK_AGO_OFFSET = -7
private const val DAY_AGO_OFFSET = -1
private const val DAY_AHEAD_OFFSET = 1
private const val ALL_TIME_START_TIMESTAMP = 0L
private const val NO_OFFSET = 0
private const val UNKNOWN_PAGE_SIZE = 100

private const val ID_STATE = 1
private const val ID_GET_SESSION_HISTORY = 2
private const val ID_SAVE_PERIOD = 3
private const val ID_GET_PERIOD = 4

private const val TAG = "ParkingPayPaymentHistoryViewModel"
