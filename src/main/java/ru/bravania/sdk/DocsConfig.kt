package ru.bravania.sdk

/**
 * iconsBaseUrl is the base address of the help icons; the docs repository builds icon links on it.
 */
data class DocsConfig(
        val iconsBaseUrl: String
)
