/*
 * Sealed base with empty, list and not-supported variants, exhaustively matchable by when.
 */
package ru.bravania.sdk.device.domain.model

sealed class MPhones
