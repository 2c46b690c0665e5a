/*
 * Data Binding adapters that turn parking-payment view-model states into text, error messages,
 * tints, shimmer state and an icon on views. Most adapters branch on the state's variant: only the
 * variant that carries data is formatted through a string resource, often with
 * `rubCurrencySymbol`, and the others fall back to `EMPTY` or a "not set" string. This way a view
 * is overwritten on every rebind instead of keeping stale text. The find-car icon comes either
 * from the theme or from a bitmap file, which is tinted and then downscaled for the screen
 * density.
 */
package ru.bravania.app.feature.parkingpay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Locale

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentStartData
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidationEmpty
import ru.bravania.app.feature.parkingpay.info.model.CarNumberValidationFormat
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSession
import ru.bravania.app.feature.parkingpay.map.model.ItemParkingSessionInProgress
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetected
import ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection
import ru.bravania.app.feature.parkingpay.map.model.ItemZonePriceDefined
import ru.bravania.app.map.MapIcons
import ru.bravania.app.util.DateUtil
import ru.bravania.widgetrender.utils.ImageResizer
import ru.bravania.app.getAppComponent
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.getThemeResId

/**
 * Fallback text for states without data, so the bound view is cleared on rebind rather than left
 * showing the previous value.
 */
private const val EMPTY = ""

@BindingAdapter("payPriceText")
fun setPayPriceText(view: TextView, price: ItemParkingPrice) {
    // Only `ItemParkingPriceImpl` carries a formatted total; any other state, such as
    // `ItemParkingPriceLoading`, clears the text.
    val text = when (price) {
        is ItemParkingPriceImpl -> {
            view.context.getString(
                R.string.parking_pay_price_action,
                price.totalFormatted,
                rubCurrencySymbol
            )
        }
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("payHoursText")
fun setPayHoursText(view: TextView, hours: Int) {
    view.text = view.context.getString(R.string.parking_pay_hours_action, hours)
}

@BindingAdapter("prolongHoursText")
fun setProlongHoursText(view: TextView, hours: Int) {
    view.text = view.context.getString(R.string.parking_pay_prolong_hours_action, hours)
}

@BindingAdapter("zoneWithNumber")
fun setZoneWithNumber(view: TextView, zone: ItemZoneDetection) {
    val text = when (zone) {
        is ItemZoneDetected ->
            view.context.getString(
                R.string.parking_pay_parking_zone_with_number,
                zone.zoneNumber
            )
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("zoneDetection")
fun setZoneDetection(view: TextView, zone: ItemZoneDetection) {
    val text: CharSequence = when (zone) {
        is ItemZoneDetected -> {
            val price = zone.price
            // Detection alone is not enough: a detected zone whose price is not
            // `ItemZonePriceDefined` still gives empty text.
            when (price) {
                is ItemZonePriceDefined ->
                    view.context.getString(
                        R.string.parking_pay_zone_detected_price_per_hour,
                        price.formattedPrice,
                        rubCurrencySymbol
                    )
                else -> EMPTY
            }
        }
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("period")
fun setPeriod(view: TextView, paymentData: ItemPaymentData) {
    // This `when` has no `else` and is used as a value, so Kotlin requires it to cover every
    // `ItemPaymentData` subtype. A prolongation shows only the period end, while a new start shows
    // the from–to interval.
    val text = when (paymentData) {
        is ItemPaymentProlongData -> paymentData.period.to
        is ItemPaymentStartData -> view.context.getString(
            R.string.parking_pay_period_interval,
            paymentData.period.from,
            paymentData.period.to
        )
    }
    view.text = text
}

@BindingAdapter("parkingDuration")
fun setParkingDuration(view: TextView, durationHours: Int) {
    view.text = view.context.getString(R.string.parking_pay_duration_hours, durationHours)
}

@BindingAdapter("carNumberErrorMessage")
fun setCarNumberErrorMessage(view: TextInputLayout, validation: CarNumberValidation) {
    // The format error uses this feature's resources, but the empty-field message uses the app
    // module's `R`.
    view.error = when (validation) {
        is CarNumberValidationFormat -> view.context.getString(R.string.parking_pay_incorrect_car_number_format)
        is CarNumberValidationEmpty -> view.context.getString(ru.bravania.app.R.string.field_no_name)
        else -> EMPTY
    }
}

@BindingAdapter("zoneNumber")
fun setZoneNumber(view: TextView, item: ItemPaymentData) {
    view.text = view.context.getString(R.string.parking_pay_zone_number, item.zoneNumber)
}

@BindingAdapter("cardNumber")
fun setCardNumber(view: TextView, cardNumber: ItemCardNumber) {
    val text = when (cardNumber) {
        is ItemCardNumberImpl -> view.context.getString(
            R.string.parking_pay_card_number,
            cardNumber.cardNumber
        )
        else -> null
    }
    // Any card state other than `ItemCardNumberImpl` maps to null here, which selects the "not
    // set" string.
    view.text = text ?: view.context.getString(R.string.parking_pay_card_number_not_set)
}

@BindingAdapter("paidUntil")
fun setPaidUntil(view: TextView, session: ItemParkingSession) {
    // Only an in-progress session has times to show; any other session state clears the text.
    val text = when (session) {
        is ItemParkingSessionInProgress -> {
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            val fromFormatted = timeFormat.format(session.startedAt)

            // The stop time gets more detail the further it is from the start. Example: a session
            // from 10.03 23:00 to 11.03 01:00 is on different days in the same year, so it shows
            // "23:00" and "11.03 01:00" in the interval string. A session running into the next
            // year also includes the year.
            val toFormatted = when {
                DateUtil.isSameDay(session.startedAt, session.potentialStopAt) ->
                    timeFormat.format(session.potentialStopAt)
                DateUtil.isSameYear(session.startedAt, session.potentialStopAt) ->
                    SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(session.potentialStopAt)
                else -> SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(session.potentialStopAt)
            }
            view.context.getString(R.string.parking_pay_period_interval, fromFormatted, toFormatted)
        }
        else -> ""
    }
    view.text = text
}

@BindingAdapter("parkingPayAutoStopIconTint")
fun setParkingPayAutoStopIconTint(view: ImageView, available: Boolean) {
    val context = view.context
    // Both values are theme attributes resolved with `getThemeColor`. `SRC_IN` swaps the icon's
    // colour for that tint and keeps its alpha.
    val colorId = if (available) R.attr.parkingPayAutoStopInfoAvailableIconTint
    else R.attr.parkingPayAutoStopInfoUnavailableIconTint
    view.colorFilter = PorterDuffColorFilter(
        context.getThemeColor(colorId),
        PorterDuff.Mode.SRC_IN
    )
}

@BindingAdapter("totalParkingCost")
fun setTotalParkingCost(view: TextView, price: ItemParkingPrice) {
    // Shows the total with the currency unit. `setPayPriceText` formats the same total through the
    // action string instead.
    val text = when (price) {
        is ItemParkingPriceImpl -> view.context.getString(
            R.string.parking_pay_price_with_currency_unit,
            price.totalFormatted,
            rubCurrencySymbol
        )
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("parkingCost")
fun setParkingCost(view: TextView, price: ItemParkingPrice) {
    // Same as `setTotalParkingCost`, but formats `costFormatted`.
    val text = when (price) {
        is ItemParkingPriceImpl -> view.context.getString(
            R.string.parking_pay_price_with_currency_unit,
            price.costFormatted,
            rubCurrencySymbol
        )
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("parkingFee")
fun setParkingFee(view: TextView, price: ItemParkingPrice) {
    // Same pattern again, using `feeFormatted`.
    val text = when (price) {
        is ItemParkingPriceImpl -> view.context.getString(
            R.string.parking_pay_price_with_currency_unit,
            price.feeFormatted,
            rubCurrencySymbol
        )
        else -> EMPTY
    }
    view.text = text
}

@BindingAdapter("parkingPriceShimmer")
fun setShimmer(view: ShimmerFrameLayout, price: ItemParkingPrice) {
    // The shimmer plays only while the price is loading; every other state, including a loaded
    // price, hides it.
    when (price) {
        is ItemParkingPriceLoading -> view.showShimmer(true)
        else -> view.hideShimmer()
    }
}

@BindingAdapter("findCarIcon")
fun setFindIconRes(view: SimpleDraweeView, icons: MapIcons) {
    val context = view.context
    // An empty path means no custom icon is set, so the theme's default find-car icon is used.
    if (icons.mapButton.isEmpty())
        view.setImageResource(context.getThemeResId(ru.bravania.app.R.attr.findDeviceCarIcon))
    else {
        // `decodeFile` returns null when the file is missing or can't be decoded, and that case
        // falls back to the theme icon as well.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(icons.mapButton)
        if (bitmap == null) {
            view.setImageResource(context.getThemeResId(ru.bravania.app.R.attr.findDeviceCarIcon))
            return
        }
        val tintColor = context.getThemeColor(ru.bravania.app.R.attr.mapIconTintVariant)
        val density = getAppComponent(context).densityProvider.getRatioToClosestDensityType()
        // The tint is applied first, then the result is downscaled by the density ratio.
        // `with(ImageResizer(context))` brings `downscaleIn` into scope.
        view.setImageBitmap(with(ImageResizer(context)) { bitmap.applyTint(tintColor).downscaleIn(density) })
    }
}

/**
 * Draws the bitmap onto a new ARGB_8888 bitmap of the same size through an `SRC_IN` filter. Every
 * visible pixel takes `color` and keeps its own alpha, and the source bitmap is left unchanged.
 */
private fun Bitmap.applyTint(color: Int): Bitmap {
    val paint = Paint().apply {
        this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).drawBitmap(this@applyTint, 0f, 0f, paint)
    }
}
