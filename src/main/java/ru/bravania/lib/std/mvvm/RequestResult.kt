package ru.bravania.lib.std.mvvm

/**
 * Результат выполнения какого-либо запроса в общем формате
 */
sealed class RequestResult {
    /**
     * Two singleton outcomes; unlike SaveLoadResult, errors here carry no msg.
     */
    object Success : RequestResult()
    object Error : RequestResult()
}
