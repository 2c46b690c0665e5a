package ru.gardavex.ble.sle.model

/** Стандарт BLE-протокола, версия - 2 */
internal const val SSLP_2_0_MAJOR = 2.toByte()
/** Стандарт BLE-протокола, ревизия - 0 */
internal const val SSLP_2_0_MINOR = 0.toByte()

/** Размер заголовка пакета */
internal const val SSLP_HEADER_SIZE = 5

/** Размер контрольной суммы пакета */
internal const val SSLP_CRC16_SIZE = 2

/** Размер пакета */
internal const val SSLP_PACKET_SIZE = 15

/** Значение по умолчанию байт: тип, версия, номер транзакции, флаг длины */
internal const val SSLP_DEFAULT_VALUE = 0.toByte()

/** Зарезервированное значение */
internal const val SSLP_HEADER_RESERVED_VALUE = 0.toByte()

//*****
// Коды команд
//*****
/** Получить идентификатор */
internal const val SSLP_CMD_DEVICE_INFO: Byte = 0x01

/** Запись */
internal const val SSLP_CMD_WRITE: Byte = 0x08

/** Чтение */
internal const val SSLP_CMD_READ: Byte = 0x09

/** Сбрасывает устройство */
internal const val SSLP_CMD_RESET: Byte = 0x0A

/** Получить версию протокола */
internal const val SSLP_CMD_GET_VERSION: Byte = 0x12

/** Получить возможности протокола */
internal const val SSLP_CMD_GET_ABILITY: Byte = 0x15

//*****
// Коды ответов
//*****
internal const val SSLP_RESPONSE_ERROR: Byte = 0xFF.toByte()
/**
 * Each response code is its command code with the top bit set, e.g. READ 0x09 becomes 0x89. Values
 * from 0x80 exceed the signed Byte range, so toByte stores 0x89 as -119.
 */
internal const val SSLP_RESPONSE_DEVICE_INFO: Byte = 0x81.toByte()
internal const val SSLP_RESPONSE_WRITE: Byte = 0x88.toByte()
internal const val SSLP_RESPONSE_READ: Byte = 0x89.toByte()
internal const val SSLP_RESPONSE_RESET: Byte = 0x8A.toByte()
internal const val SSLP_RESPONSE_GET_VERSION: Byte = 0x92.toByte()
internal const val SSLP_RESPONSE_GET_ABILITY: Byte = 0x95.toByte()

/** Параметр сброса */
internal const val SSLP_PARAM_RESET = 0.toByte()

/** Параметр сброса прошивки и настроек */
internal const val SSLP_PARAM_FIRMWARE = 2.toByte()

/** Параметр применения и сохранения настроек и информации */
internal const val SSLP_PARAM_APPLY = 2.toByte()

/**
 * Возвращает код ответа по коду команды
 *
 * @param commandCode код команды
 *
 * @return код ответа
 */
internal fun getSSLPResponseCode(commandCode: Byte): Byte? = when (commandCode) {
    // Commands without a response pair, including any unknown code, map to null, so callers must
    // handle a missing response code. A new command needs its pair added here.
    SSLP_CMD_DEVICE_INFO -> SSLP_RESPONSE_DEVICE_INFO
    SSLP_CMD_WRITE -> SSLP_RESPONSE_WRITE
    SSLP_CMD_READ -> SSLP_RESPONSE_READ
    SSLP_CMD_RESET -> SSLP_RESPONSE_RESET
    SSLP_CMD_GET_VERSION -> SSLP_RESPONSE_GET_VERSION
    SSLP_CMD_GET_ABILITY -> SSLP_RESPONSE_GET_ABILITY
    else -> null
}
