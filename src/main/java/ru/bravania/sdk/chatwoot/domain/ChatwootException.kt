/*
 * Sealed root for domain errors, so every subclass must stay in this package and module.
 */
package ru.bravania.sdk.chatwoot.domain

sealed class ChatwootException : Exception()
