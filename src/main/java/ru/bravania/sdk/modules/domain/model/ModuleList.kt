package ru.bravania.sdk.modules.domain.model

/**
 * The modules of a device; ModuleListEmpty when none are known yet.
 */
sealed class ModuleList
