package ru.bravania.lib.slid.auth

/**
 * Outcome of fetching the app token: done, or which of the two steps failed and how.
 */
sealed class FetchAppTokenResult

object FetchAppTokenCompleted : FetchAppTokenResult()

object FetchAppCodeNetworkError : FetchAppTokenResult()

object FetchAppCodeNonNetworkError : FetchAppTokenResult()

object FetchAppTokenNetworkError : FetchAppTokenResult()

object FetchAppTokenNonNetworkError : FetchAppTokenResult()
