/*
 * Sealed base for a SIM number, either SimNumberEmpty or SimNumberImpl holding text.
 */
package ru.bravania.sdk.settings.domain.model

sealed class SimNumber
