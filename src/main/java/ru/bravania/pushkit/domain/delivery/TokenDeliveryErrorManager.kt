package ru.bravania.pushkit.domain.delivery

/** Решает, позволительно ли считать ошибку ошибкой невалидного токена. */
interface TokenDeliveryErrorManager {
    /**
     * Returns true when the failure means the token itself was rejected.
     */
    fun isInvalidTokenError(e: Throwable): Boolean
}
