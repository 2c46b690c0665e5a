package ru.bravania.sdk.modules.domain

private enum class ModuleRefreshReason {
    SUBSCRIBED, MODULES_CHANGED
}
