/*
 * Known UI modes; toUIMode matches these uppercase values exactly, so "gazer" falls back to
 * UIModeEmpty.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIMode

enum class UIModeImpl(override val value: String) : UIMode {
    BELKACAR("BELKACAR"),
    ARKAN("ARKAN"),
    SCAR("SCAR"),
    KLAB("KLAB"),
    EXPERT("EXPERT"),
    RIGHTECH("RIGHTECH"),
    PSA("PSA"),
    XLAB("XLAB"),
    GAZER("GAZER"),
}
