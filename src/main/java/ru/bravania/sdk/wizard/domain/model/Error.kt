package ru.bravania.sdk.wizard.domain.model

/**
 * Why a wizard request failed; UNEXPECTED covers every error the server has no code for.
 */
enum class Error {
    WRONG_PIN,
    DEVICE_OCCUPIED,
    DEVICE_ALREADY_MINE,
    PIN_NOT_EXISTS,
    SERVER_INTERNAL,
    PERMISSION_DENIED,
    CODE_TRIES,
    CODE_FORMAT,
    SERIAL_FORMAT,
    MAX_ATTEMPTS,
    HAS_GSM_MODULE,
    DEVICE_NOT_FOUND,
    INVALID_IMEI,
    LINK_TO_SHARED_DEVICE,
    VISION_CMS_REQUEST,
    VISION_CMS_RESPONSE,
    UNEXPECTED
}
