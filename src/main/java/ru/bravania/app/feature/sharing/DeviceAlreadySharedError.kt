package ru.bravania.app.feature.sharing

/**
 * Устройство уже открыто пользователю по предложенной ссылке
 */
object DeviceAlreadySharedError : Error()
