package ru.bravania.sdk.xmlsettings.domain.model

/**
 * The device's operating mode as it reports it; an empty value means it reports none.
 */
data class Mode(val value: String)
