/*
 * Request outcome with only two singleton variants, Success and Error, carrying no data.
 */
package ru.bravania.app.mvvm

sealed class RequestResult {
    object Success : RequestResult()
    object Error : RequestResult()
}
