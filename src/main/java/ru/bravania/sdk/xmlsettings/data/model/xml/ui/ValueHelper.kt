package ru.bravania.sdk.xmlsettings.data.model.xml.ui

object ValueHelper {

    /**
     * Text that is a whole number becomes an Int; any other text is kept as it is, and null stays
     * null.
     */
    @JvmStatic
    fun tryIntValue(value: String?): Any? = value?.trim()?.toIntOrNull() ?: value
}
