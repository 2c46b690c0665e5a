/*
 * Sealed base grouping contact errors, so exhaustive when checks list subclasses.
 */
package ru.bravania.lib.slid.exception

sealed class SlidContactException(message: String) : SlidResponseException(message)
