/*
 * Update-balance sources; format() writes the constant's name, such as NOTIFICATION.
 */
package ru.bravania.sdk.statistics.model

enum class UpdateBalanceSource {
    DIALOG,
    NOTIFICATION
}
