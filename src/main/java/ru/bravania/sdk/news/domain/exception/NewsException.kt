/*
 * Sealed base for news failures; subclasses must share its package and module.
 */
package ru.bravania.sdk.news.domain.exception

sealed class NewsException(message: String) : Exception(message)
