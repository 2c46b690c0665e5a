/*
 * Two reasons for a module refresh: a new subscription, or changed modules.
 */
package ru.bravania.sdk.modules.domain

internal enum class ModuleRefreshReason {
    SUBSCRIBED, MODULES_CHANGED
}
