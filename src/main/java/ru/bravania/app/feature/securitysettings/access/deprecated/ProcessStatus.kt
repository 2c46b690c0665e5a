/*
 * The password-check states. IDLE is both the initial value and the reset value.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated

enum class ProcessStatus {
    COMPLETED,
    ERROR,
    IDLE
}
