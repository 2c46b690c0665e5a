/*
 * Data-binding adapters that fill a card row from an ItemCardInfo: one sets the logo for the card
 * type, the other puts the last digits into a formatted string resource. Both act only on
 * ItemCardInfoImpl and do nothing for any other ItemCardInfo, such as ItemCardInfoEmpty, so the
 * view keeps its current image or text.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfo
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardInfoImpl
import ru.bravania.app.feature.parkingpay.paymentmethods.model.ItemCardType

@BindingAdapter("cardTypeIcon")
fun setCardTypeIcon(view: ImageView, item: ItemCardInfo) =
    (item as? ItemCardInfoImpl)?.let {
        // This when is an expression over the enum, so it must cover every ItemCardType and fails
        // to compile until a new type gets an icon.
        @DrawableRes val iconRes: Int = when (it.type) {
            ItemCardType.MIR -> R.drawable.ic_mir_logo
            ItemCardType.VISA -> R.drawable.ic_visa_logo
            ItemCardType.MASTER_CARD -> R.drawable.ic_mastercard_logo
            ItemCardType.OTHER -> R.drawable.ic_card_logo
        }
        view.setImageResource(iconRes)
    }

@BindingAdapter("cardLastDigits")
fun setCardLastDigits(view: TextView, item: ItemCardInfo) =
    (item as? ItemCardInfoImpl)?.let {
        view.text = view.context
            .getString(R.string.parking_pay_card_last_digits, it.lastDigits)
    }
