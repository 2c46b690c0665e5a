package ru.bravania.sdk.user.domain.model

/**
 * State of a push token as reported by checkPushToken.
 */
public enum class PushTokenState {

    /**
     * Подтвержден с полученным провайдером.
     */
    OK,

    /**
     * Пора обновить токен на сервере.
     */
    NEEDS_UPDATE
}
