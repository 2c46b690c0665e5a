/*
 * Error outcomes: two variants carry an Int msg, while Failed carries nothing.
 */
package ru.bravania.app.mvvm

sealed class ErrorResult() {
    class Exception(val msg: Int) : ErrorResult()
    class Error(val msg: Int) : ErrorResult()
    object Failed : ErrorResult()
}
