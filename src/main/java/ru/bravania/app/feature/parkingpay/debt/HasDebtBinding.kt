/*
 * Data-binding adapter for the debtAmount attribute that puts the amount string and
 * rubCurrencySymbol into the price-with-currency string resource and sets it as the view's text.
 */
package ru.bravania.app.feature.parkingpay.debt

import android.widget.TextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.rubCurrencySymbol

@BindingAdapter("debtAmount")
fun setDebtAmount(view: TextView, amount: String) {
    view.text = view.context.getString(
        R.string.parking_pay_price_with_currency_unit,
        amount,
        rubCurrencySymbol
    )
}
