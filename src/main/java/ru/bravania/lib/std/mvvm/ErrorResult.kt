/*
 * Failure outcomes: Error and Exception carry an Int message, while Failed and DemoException carry
 * nothing.
 */
package ru.bravania.lib.std.mvvm

/**
 * Результат выполнения какого-либо запроса
 */
sealed class ErrorResult {
    object Failed : ErrorResult()
    class Error(val msg: Int) : ErrorResult()
    class Exception(val msg: Int) : ErrorResult()
    object DemoException : ErrorResult()
}
