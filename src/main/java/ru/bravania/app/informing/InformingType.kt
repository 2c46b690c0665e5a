/*
 * Lists the informing kinds; it is Parcelable, so a value can be put into a Bundle.
 */
package ru.bravania.app.informing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class InformingType : Parcelable {

    VERTICAL_SCROLL,
    M_PHONE_ACCESS,
    M_PHONE_ACCESS_INFO,
    TARIFF_OFFER,
    BALANCE_OPTION_EXPIRATION,
    EXTRA_LOW_BALANCE
}
