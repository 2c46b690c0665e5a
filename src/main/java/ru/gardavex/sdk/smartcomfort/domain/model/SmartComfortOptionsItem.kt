package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Открытые используемые опции.
 */

sealed class SmartComfortOptionsItem
