/*
 * Empty sealed root whose subclasses must sit in this package and module.
 */
package ru.bravania.sdk.featureconfig.domain.model

sealed class CriticalAppUpdate
