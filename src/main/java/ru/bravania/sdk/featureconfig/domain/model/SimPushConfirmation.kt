package ru.bravania.sdk.featureconfig.domain.model

/**
 * Подтверждение через PUSH-уведомление.
 *
 * @param enabled Включено ли подтверждение.
 */
data class SimPushConfirmation(
    val enabled: Boolean
)
