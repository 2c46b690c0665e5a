package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Unavailable

/**
 * An unavailable ability, named by the same token as [AbilityImpl]. The recognised values come
 * from `UnavailableImpl.values()`, built from the ability tokens.
 */
data class UnavailableImpl(override val value: String) : Unavailable {
    companion object
}
