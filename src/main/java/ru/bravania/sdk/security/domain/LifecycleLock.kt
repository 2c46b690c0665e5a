package ru.bravania.sdk.security.domain

import ru.bravania.sdk.security.domain.model.Lock

/**
 * This snapshot contains [lock] saved under specific [lifecycle] settings.
 */
internal data class LifecycleLock(
    val lifecycle: Lifecycle,
    val lock: Lock,
)
