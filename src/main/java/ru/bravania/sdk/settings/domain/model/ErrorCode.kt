/*
 * Sealed error code type: ErrorCodeImpl carries an integer value and ErrorCodeEmpty marks that no
 * code is set.
 */
package ru.bravania.sdk.settings.domain.model

sealed class ErrorCode
