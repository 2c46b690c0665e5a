/*
 * Holds the result of connecting tariff tariffId into slot, with its status, request id and error
 * details.
 */
package ru.bravania.sdk.settings.domain.model

data class ConnectTariffResult(
    val slot: Int,
    val tariffId: String,
    val status: TariffConnectingStatus,
    val requestId: RequestId,
    val errorCode: ErrorCode,
    val errorDescription: ErrorDescription
)
