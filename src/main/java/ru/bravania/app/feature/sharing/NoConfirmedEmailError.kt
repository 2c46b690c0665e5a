package ru.bravania.app.feature.sharing

/**
 * Для использования функции необходимо подтвердить почту
 */
object NoConfirmedEmailError : Error()
