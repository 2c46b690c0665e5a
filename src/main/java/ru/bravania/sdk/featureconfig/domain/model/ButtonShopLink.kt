/*
 * Value type wrapping one availability flag, so two instances with equal flags compare equal.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class ButtonShopLink(
    val available: Boolean
)
