package ru.bravania.sdk.vehicles.data

/** Локальный и удаленный hash продуктов. */
internal data class Hashes(
    val local: String,
    val remote: String
)
