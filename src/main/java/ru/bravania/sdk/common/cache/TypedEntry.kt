package ru.bravania.sdk.common.cache

/**
 * A cached value with its timestamps: created is when it was stored; ttl and softTtl are absolute
 * times, past ttl the entry is expired, past softTtl a refresh is needed.
 */
data class TypedEntry<T>(
    val data: T,
    val created: Long,
    val ttl: Long,
    val softTtl: Long
)
