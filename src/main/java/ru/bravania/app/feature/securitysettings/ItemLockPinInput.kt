package ru.bravania.app.feature.securitysettings

/**
 * Для ввода недавно созданного пин-кода, который еще не попал в БД и не был хэширован
 */
data class ItemLockPinInput(val pin: String, override val useBiometrics: Boolean) : ItemLockPin()
