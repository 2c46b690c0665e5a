package ru.bravania.sdk.vehicles.data

/** Локальный и удаленный hash продуктов. */
private data class Hashes(
    val local: String,
    val remote: String
)
