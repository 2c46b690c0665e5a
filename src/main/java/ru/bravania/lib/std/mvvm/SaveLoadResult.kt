package ru.bravania.lib.std.mvvm

/**
 * Результат выполнения чего-либо в общем формате
 */
sealed class SaveLoadResult {
    object Success : SaveLoadResult()
    /**
     * Not a data class, so match on the type instead of comparing with equals.
     */
    class Error(val msg: Int) : SaveLoadResult()
}
