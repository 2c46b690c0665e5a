/*
 * Maximum limit holding a single integer value, compared by that value.
 */
package ru.bravania.sdk.device.domain.model

data class MaxLimitImpl(
    val value: Int,
) : MaxLimit()
