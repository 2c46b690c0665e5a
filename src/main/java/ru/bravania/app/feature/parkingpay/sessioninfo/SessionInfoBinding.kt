/*
 * Data-binding adapters that render one parking session onto the session info screen, each taking
 * an ItemParkingSession and acting only when it is an ItemParkingSessionImpl. Price, period and
 * duration are either a ready subtype or some other value: the text adapters show formatted text
 * for a ready value and hide the view otherwise, while the matching in-progress icon adapters do
 * the reverse. The receipt button and its container share one visibility rule, built from the
 * justFinished flag and the receipt. The toolbar adapter switches title and navigation icon on the
 * same justFinished flag. Each adapter reads only its item, so the order of calls does not matter.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.appbar.MaterialToolbar

import ru.bravania.app.feature.parkingpay.ItemParkingPriceImpl
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.rubCurrencySymbol
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSession
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemParkingSessionImpl
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemReceiptImpl
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationHours
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationHoursMinutes
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationImpl
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionDurationMinutes
import ru.bravania.app.feature.parkingpay.sessioninfo.model.ItemSessionPeriodImpl

/**
 * Text used when a sub-value is not its ready subtype, so text left from an earlier binding is
 * cleared.
 */
private const val EMPTY = ""


@BindingAdapter("carNumber")
fun TextView.setCarNumber(item: ItemParkingSession): Unit? {
    // For any other ItemParkingSession the let is skipped, null is returned and the old text
    // stays; the Unit? return type is just the result of let.
    return (item as? ItemParkingSessionImpl)?.let {
        text = it.carNumber
    }
}

@BindingAdapter("zoneNumber")
fun TextView.setZoneNumber(item: ItemParkingSession): Unit? {
    return (item as? ItemParkingSessionImpl)?.let {
        // The zone number is inserted into a localized format string rather than shown bare.
        text = context.getString(R.string.parking_pay_zone_number, it.zoneNumber)
    }
}

@BindingAdapter("zoneAddress")
fun TextView.setZoneAddress(item: ItemParkingSession): Unit? {
    return (item as? ItemParkingSessionImpl)?.let {
        text = it.address
    }
}

@BindingAdapter("sessionTotalPrice")
fun TextView.setSessionTotalPrice(item: ItemParkingSession): Unit? {
    val priceImpl = (item as? ItemParkingSessionImpl)?.price

    // Visibility is set before the type check on the item, so a non-Impl item (priceImpl is null)
    // makes the view INVISIBLE, keeping its layout space, while its text is left unchanged.
    visibility = when (priceImpl) {
        is ItemParkingPriceImpl -> View.VISIBLE
        else -> View.INVISIBLE
    }

    return (item as? ItemParkingSessionImpl)?.let {
        // Example: a price whose totalFormatted is "150" fills the
        // parking_pay_price_with_currency_unit format with "150" and rubCurrencySymbol.
        text = when (val price = it.price) {
            is ItemParkingPriceImpl -> context.getString(
                R.string.parking_pay_price_with_currency_unit,
                price.totalFormatted,
                rubCurrencySymbol
            )

            else -> EMPTY
        }
    }
}

@BindingAdapter("sessionParkingCost")
fun TextView.setSessionParkingCost(item: ItemParkingSession): Unit? {
    val priceImpl = (item as? ItemParkingSessionImpl)?.price

    // Same visibility and text pattern as setSessionTotalPrice, but with costFormatted.
    visibility = when (priceImpl) {
        is ItemParkingPriceImpl -> View.VISIBLE
        else -> View.INVISIBLE
    }

    return (item as? ItemParkingSessionImpl)?.let {
        text = when (val price = it.price) {
            is ItemParkingPriceImpl -> context.getString(
                R.string.parking_pay_price_with_currency_unit,
                price.costFormatted,
                rubCurrencySymbol
            )

            else -> EMPTY
        }
    }
}

@BindingAdapter("sessionFee")
fun TextView.setSessionFee(item: ItemParkingSession): Unit? {
    val priceImpl = (item as? ItemParkingSessionImpl)?.price

    // Same pattern again, here with feeFormatted.
    visibility = when (priceImpl) {
        is ItemParkingPriceImpl -> View.VISIBLE
        else -> View.INVISIBLE
    }

    return (item as? ItemParkingSessionImpl)?.let {
        text = when (val price = it.price) {
            is ItemParkingPriceImpl -> context.getString(
                R.string.parking_pay_price_with_currency_unit,
                price.feeFormatted,
                rubCurrencySymbol
            )

            else -> EMPTY
        }
    }
}

@BindingAdapter("period")
fun TextView.setPeriod(item: ItemParkingSession): Unit? {
    val periodImpl = (item as? ItemParkingSessionImpl)?.period

    visibility = when (periodImpl) {
        is ItemSessionPeriodImpl -> View.VISIBLE
        else -> View.INVISIBLE
    }

    return (item as? ItemParkingSessionImpl)?.let {
        // Both ends of the interval come from the same ItemSessionPeriodImpl, so the text is never
        // half filled.
        text = when (val period = it.period) {
            is ItemSessionPeriodImpl -> context.getString(
                R.string.parking_pay_period_interval,
                period.from,
                period.to
            )

            else -> EMPTY
        }
    }
}

@BindingAdapter("duration")
fun TextView.setDuration(item: ItemParkingSession): Unit? {
    val durationImpl = (item as? ItemParkingSessionImpl)?.duration

    // Visibility is keyed on the base type ItemSessionDurationImpl, while the text below is chosen
    // among three concrete duration kinds.
    visibility = when (durationImpl) {
        is ItemSessionDurationImpl -> View.VISIBLE
        else -> View.INVISIBLE
    }

    return (item as? ItemParkingSessionImpl)?.let {
        // Branches are tried in order, so hours-and-minutes is matched before the hours-only and
        // minutes-only forms; each kind has its own string resource.
        text = when (val duration = it.duration) {
            is ItemSessionDurationHoursMinutes -> context.getString(
                R.string.parking_pay_duration_hours_minutes,
                duration.hours,
                duration.minutes
            )

            is ItemSessionDurationHours -> context.getString(
                R.string.parking_pay_duration_hours,
                duration.hours,
            )

            is ItemSessionDurationMinutes -> context.getString(
                R.string.parking_pay_duration_minutes,
                duration.minutes,
            )

            else -> EMPTY
        }
    }
}

@BindingAdapter("receiptButton")
fun Button.setReceiptButton(item: ItemParkingSession) {
    val impl =  (item as? ItemParkingSessionImpl)
    // The view is visible when either condition holds, so swapping the two branches gives the same
    // result. A non-Impl item or null receipt with justFinished false gives GONE, which removes
    // the view from layout, unlike the INVISIBLE used by the text adapters.
    val visibility = when {
        impl?.receipt is ItemReceiptImpl -> View.VISIBLE
        impl?.justFinished == true -> View.VISIBLE
        else -> View.GONE
    }
    this.visibility = visibility
}

@BindingAdapter("sessionInfoButtonContainerVisibility")
fun View.setSessionInfoButtonContainerVisibility(item: ItemParkingSession) {
    val impl =  (item as? ItemParkingSessionImpl)
    // Uses the same rule as setReceiptButton, so the container is shown exactly when the receipt
    // button is.
    val visibility = when {
        impl?.justFinished == true -> View.VISIBLE
        impl?.receipt is ItemReceiptImpl -> View.VISIBLE
        else -> View.GONE
    }
    this.visibility = visibility
}

@BindingAdapter("sessionInfoToolbar")
fun MaterialToolbar.setSessionInfoToolbar(item: ItemParkingSession) {
    (item as? ItemParkingSessionImpl)?.let { sessionItem ->
        if (sessionItem.justFinished) {
            // A just-finished session gets no back arrow and a centered finish title. A non-Impl
            // item leaves the toolbar as it was.
            navigationIcon = null
            title = context.getString(R.string.parking_pay_finish_title)
            isTitleCentered = true
        } else {
            // The back arrow drawable comes from the app module's R, not the feature's R imported
            // above.
            navigationIcon = ContextCompat.getDrawable(
                context,
                ru.bravania.app.R.drawable.ic_arrow_back_white_24dp
            )
            title = context.getString(R.string.parking_pay_info)
            isTitleCentered = false
        }
    }
}

@BindingAdapter("sessionInfoPriceInProgressIcon")
fun ImageView.setSessionInfoPriceInProgressIcon(item: ItemParkingSession) {
    // For an Impl item this icon is visible exactly when the price text view is INVISIBLE. For a
    // non-Impl item both are hidden, the icon as GONE.
    visibility = when (item) {
        is ItemParkingSessionImpl -> {
            when (item.price) {
                is ItemParkingPriceImpl -> View.GONE
                else -> {
                    View.VISIBLE
                }
            }
        }

        else -> View.GONE
    }
}

@BindingAdapter("sessionInfoDurationInProgressIcon")
fun ImageView.setSessionInfoDurationInProgressIcon(item: ItemParkingSession) {
    visibility = when (item) {
        is ItemParkingSessionImpl -> {
            // Mirrors the duration text view: shown only while the duration is not an
            // ItemSessionDurationImpl.
            when (item.duration) {
                is ItemSessionDurationImpl -> View.GONE
                else -> {
                    View.VISIBLE
                }
            }
        }

        else -> View.GONE
    }
}

@BindingAdapter("sessionInfoPeriodInProgressIcon")
fun ImageView.setSessionInfoPeriodInProgressIcon(item: ItemParkingSession) {
    visibility = when (item) {
        is ItemParkingSessionImpl -> {
            // Mirrors the period text view: shown only while the period is not an
            // ItemSessionPeriodImpl.
            when (item.period) {
                is ItemSessionPeriodImpl -> View.GONE
                else -> {
                    View.VISIBLE
                }
            }
        }

        else -> View.GONE
    }
}
