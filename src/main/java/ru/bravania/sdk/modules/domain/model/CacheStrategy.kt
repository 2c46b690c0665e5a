package ru.bravania.sdk.modules.domain.model

/**
 * Where modules are read from: the cache only, the server only, or the cache first and then the
 * server.
 */
enum class CacheStrategy {
    CACHE,
    CACHE_AND_REMOTE,
    REMOTE
}
