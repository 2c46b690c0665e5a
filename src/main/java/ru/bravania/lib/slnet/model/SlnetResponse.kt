package ru.bravania.lib.slnet.model

/**
 * Sealed, so its subclasses are limited to this module.
 */
internal sealed class SlnetResponse
