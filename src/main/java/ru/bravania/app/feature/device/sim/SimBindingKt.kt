/*
 * Data-binding adapters that fill one SIM card view: operator icon and tint, balance, slot, sync
 * time, phone number, tariff dates and error widgets. Each adapter reads one part of the item and
 * sets text, an image or visibility. Most choose between a resource string and empty text, or
 * between VISIBLE and GONE, based on the concrete subtype of the value (Impl versus Empty). The
 * date and time formatters are shared file-level instances built once with the default locale.
 */
@file:JvmName("SimBindingKt")

package ru.bravania.app.feature.device.sim

import android.content.res.ColorStateList
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.sim.model.SimError
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.feature.device.sim.model.SimLastUpdate
import ru.bravania.app.feature.device.sim.model.SimLastUpdateImpl
import ru.bravania.app.feature.device.sim.model.SimNumberEmpty
import ru.bravania.app.feature.device.sim.model.SimNumberImpl
import ru.bravania.app.feature.device.sim.model.SimOperator
import ru.bravania.app.feature.device.sim.model.SimSlot
import ru.bravania.app.feature.device.sim.model.SimSlotImpl
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.sdk.settings.domain.model.ActiveTariffImpl

private const val EMPTY = ""

@BindingAdapter("simActiveStatus")
fun setSimActiveStatus(view: TextView, statusActive: Boolean) {
    // An inactive SIM gets empty text, and its view stays visible.
    view.text = if (statusActive) view.resources.getString(R.string.sim_card_active_status) else EMPTY
}

@BindingAdapter("simSlot")
fun setSimSlot(view: TextView, slot: SimSlot) {
    // Only a SimSlotImpl has a slot number to format. Any other SimSlot clears the text.
    view.text = if (slot is SimSlotImpl) view.resources.getString(R.string.sim_slot_number, slot.slot) else EMPTY
}

@BindingAdapter("operatorIcon")
fun setOperatorIcon(view: ImageView, info: SimInfo) {
    // Four known operators map to their own icons. Any other value gets the generic SIM icon.
    val operatorIcon = when (info.operator) {
        SimOperator.MTS -> R.drawable.ic_sim_mts_24dp
        SimOperator.MEGAFON -> R.drawable.ic_sim_megafon_24dp
        SimOperator.TELE2 -> R.drawable.ic_sim_tele2_24dp
        SimOperator.BEELINE -> R.drawable.ic_sim_beeline_24dp
        else -> R.drawable.ic_sim_24dp
    }
    view.setImageDrawable(view.resources.getDrawable(operatorIcon, view.context.theme))
    // The tint follows lowBalance, not extraLowBalance: a low balance uses the theme's critical
    // icon color, and otherwise the primary icon color is used.
    ImageViewCompat.setImageTintList(
        view,
        ColorStateList.valueOf(
            view.context.getThemeColor(if (info.lowBalance) {
                    ru.bravania.app.R.attr.criticalIconColor
                } else {
                    ru.bravania.app.R.attr.primaryIconColor
                })
        )
    )
}

@BindingAdapter(value = ["balance", "currency"], requireAll = true)
fun setBalanceText(view: TextView, balance: Int, currency: String) {
    // Both attributes are required, so this adapter runs only when a layout binds both balance and
    // currency.
    view.text = view.resources.getString(ru.bravania.app.R.string.balance_value_with_currency, balance, currency)
}

/**
 * The locale is read once, when the file's class loads. Later changes to the default locale do not
 * reach these formatters or the phone-number formatting.
 */
private val locale: Locale = Locale.getDefault()
private val onlyDateFormat = SimpleDateFormat("dd.MM.yyyy", locale)
private val onlyTimeFormat = SimpleDateFormat("HH:mm", locale)
private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", locale)

@BindingAdapter("syncTime")
fun setSyncTime(view: TextView, lastSyncTime: SimLastUpdate) {
    // A non-Impl update or a null date shows nothing. A date that DateUtil.isToday accepts shows
    // only HH:mm, and any other date shows dd.MM.yyyy HH:mm.
    view.text = (lastSyncTime as? SimLastUpdateImpl)?.date?.let {
        if (DateUtil.isToday(it)) {
            onlyTimeFormat.format(it)
        } else {
            dateTimeFormat.format(it)
        }
    } ?: EMPTY
}

@BindingAdapter("errorText")
fun setErrorText(view: TextView, item: SimInfo) {
    // Only NO_PHONE_NUMBER has a message. Every other error value hides the view.
    when (item.error) {
        SimError.NO_PHONE_NUMBER -> {
            view.visibility = View.VISIBLE
            view.text = view.resources.getString(R.string.sim_error_no_phone_number)
        }
        else -> {
            view.visibility = View.GONE
        }
    }
}

@BindingAdapter("phoneNumber")
fun setPhoneNumber(view: TextView, item: SimInfo) {
    // An empty number only hides the view. The previous text is left in place.
    when (val simPhone = item.phone) {
        is SimNumberEmpty -> view.visibility = View.GONE
        is SimNumberImpl -> {
            // Formats the number for the default locale's country and falls back to the raw number
            // when the formatter returns null. The result is then inserted into the
            // isolated_ltr_text resource.
            val formattedPhoneNumber = PhoneNumberUtils
                .formatNumber(simPhone.number, locale.country) ?: simPhone.number
            view.text = view.resources.getString(ru.bravania.app.R.string.isolated_ltr_text, formattedPhoneNumber)
            view.visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("copyPhoneButton")
fun setCopyPhoneButton(view: ImageButton, item: SimInfo): ImageButton = view.apply {
    // The copy button shows only when there is a concrete number, the same condition under which
    // setPhoneNumber shows the number.
    visibility = if (item.phone is SimNumberImpl) View.VISIBLE else View.GONE
}

@BindingAdapter("paymentButtonVisibility")
fun setPaymentButtonVisibility(view: View, item: SimInfo) {
    // The payment button is visible only when the error equals SimError.EMPTY. Any other error
    // value hides it.
    view.visibility = when (item.error) {
        SimError.EMPTY -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("activeTariffVisibility")
fun setActiveTariffVisibility(view: View, item: SimInfo) {
    // The tariff block shows only for a concrete ActiveTariffImpl.
    view.visibility = if (item.activeTariff is ActiveTariffImpl) View.VISIBLE else View.GONE
}

@BindingAdapter("startDate")
fun setTariffStartDate(view: TextView, item: SimInfo) {
    // The start and end dates both go through setDateOrHide, so a missing tariff or a missing date
    // hides that row.
    setDateOrHide(view, R.string.tariff_start_date, (item.activeTariff as? ActiveTariffImpl)?.startDate)
}

@BindingAdapter("endDate")
fun setTariffEndDate(view: TextView, item: SimInfo) {
    setDateOrHide(view, R.string.tariff_end_date, (item.activeTariff as? ActiveTariffImpl)?.endDate)
}

private fun setDateOrHide(view: TextView, @StringRes templateResId: Int, date: Date?) {
    // A null date gives null text, which both hides the view and clears its text. Otherwise the
    // date is formatted as dd.MM.yyyy and inserted into the template.
    val dateText = date?.let { view.resources.getString(templateResId, onlyDateFormat.format(it)) }
    view.visibility = if (dateText == null) View.GONE else View.VISIBLE
    view.text = dateText
}

@BindingAdapter("errorHelpButtonVisibility")
fun setErrorHelpButtonVisibility(view: View, item: SimInfo) {
    // The help button shows for the same single error that setErrorText displays.
    view.visibility = when (item.error) {
        SimError.NO_PHONE_NUMBER -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("errorHelpButtonImage")
fun setErrorHelpButtonImage(view: ImageView, item: SimInfo) {
    when (item.error) {
        // For other errors the previous image stays, and setErrorHelpButtonVisibility hides the
        // button in those cases.
        SimError.NO_PHONE_NUMBER -> view.setImageResource(R.drawable.ic_info_24dp)
        else -> {}
    }
}

@BindingAdapter("errorHelpButtonText")
fun setErrorHelpButtonText(view: TextView, item: SimInfo) {
    when (item.error) {
        // For other errors the previous text stays, because only NO_PHONE_NUMBER has a label.
        SimError.NO_PHONE_NUMBER -> view.text = view.context.getString(R.string.general_info)
        else -> {}
    }
}
