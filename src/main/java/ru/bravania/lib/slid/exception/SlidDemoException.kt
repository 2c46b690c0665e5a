package ru.bravania.lib.slid.exception

/**
 * @param description exception description.
 */
data class SlidDemoException(val description: String) : SlidException()
