package ru.bravania.sdk.wizard.domain.model

import java.util.regex.Pattern

private const val KEY_ACTION = "action"
private const val KEY_TYPE = "type"
private const val KEY_SERIAL = "serial"
private const val KEY_BLE_SERIAL_STATE = "serial_state"
private const val KEY_DEVICE_NAME = "device_name"
private const val KEY_ACTIVATION_CODE = "add_device_by_code"
private const val KEY_DEVICE_ID = "selected"
private const val KEY_ERROR = "error"
private const val KEY_PASS = "pass"
private const val KEY_IMEI = "imei"
private const val KEY_CMD = "cmd"
private const val KEY_PIN = "pin"
private const val KEY_SMS_STATE = "sms_state"
private const val KEY_COMPLETED = "completed"
private const val KEY_LINK_TYPE = "link_type"
private const val KEY_PHONE_TO_PAY = "phone"
/**
 * Matches the "name" key on NodeHereInput.targetPhone, so the two encodings must change together.
 */
private const val KEY_PHONE_TO_OBSERVE = "name"
private const val KEY_INPUT_STATE = "input_state"

// A leading '+' followed by 8 to 15 digits or spaces.
internal val PHONE_PATTERN = Pattern.compile("^[+][[ ][0-9]]{8,15}$")
/**
 * NodeBeaconPassword.completed uses the literal 4, so keep it equal to this value.
 */
private const val BEACON_PASS_LEN = 4
private const val BEACON_IMEI_LEN = 15
private const val VISION_MIN_IMEI_LENGTH = 12
private const val KEY_TRANSFER_CODE = "transfer_code"
private const val KEY_ADD_TYPE = "add_type"
private const val REQUEST_PIN_SMS = "00581#"

/**
 * One step of the add-device wizard. A step is completed once everything it asks for is filled
 * in; steps that ask for nothing are always completed.
 */
sealed class Node {
    open val completed: Boolean
        get() = true
}
