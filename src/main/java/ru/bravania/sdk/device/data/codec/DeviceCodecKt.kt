/*
 * Declares file-private constants that name the device JSON keys and the kind discriminator
 * strings. As private top-level declarations they are visible only inside this file, so
 * DeviceCodec and DeviceSensorsCodec spell the same strings as literals. JvmName sets the JVM
 * facade class name to DeviceCodecKt instead of the default one derived from the file name.
 */
@file:JvmName("DeviceCodecKt")

package ru.bravania.sdk.device.data.codec

private const val DEVICE_ID: String = "id"

private const val DEVICE_NAME: String = "name"

private const val DEVICE_TYPE: String = "type"

private const val DEVICE_TYPENAME: String = "typename"

private const val DEVICE_STATUS: String = "status"

private const val DEVICE_PHONE: String = "phone"

private const val DEVICE_SERIAL: String = "serial"

private const val DEVICE_FIRMWARE: String = "firmware"

private const val DEVICE_UA_URL: String = "ua_url"

private const val DEVICE_SHARED: String = "shared"

private const val DEVICE_STATE: String = "state"

private const val DEVICE_GEO: String = "geo"

private const val DEVICE_TELEMETRY: String = "telemetry"

/**
 * The constant names and values differ here and for comfort settings: the JSON keys are reed_list
 * and comfort_settings.
 */
private const val DEVICE_REED: String = "reed_list"

private const val DEVICE_COMFORT_OPTIONS: String = "comfort_settings"

private const val DEVICE_M_PHONES: String = "m_phones"

private const val DEVICE_LINK_DEVICES: String = "link_devices"

private const val DEVICE_COMMANDS: String = "commands"

private const val DEVICE_FEATURES: String = "supported_features"

private const val DEVICE_LAST_EVENT: String = "last_event"

private const val DEVICE_MONITORING: String = "monitoring"

private const val DEVICE_OBD: String = "obd"

private const val DEVICE_AUTOSTARTS: String = "autostarts"

private const val DEVICE_TIMESTAMP: String = "timestamp"

private const val CATEGORY: String = "category"

private const val REGISTRATION_PLATE: String = "registration_plate"

private const val ELECTRIC_STATUS: String = "electric_status"

private const val DEVICE_VISION: String = "vision"

/**
 * These three match the discriminator key and values that DeviceSensorsCodec writes and reads.
 */
private const val KIND: String = "kind"

private const val KIND_EMPTY: String = "empty"

private const val KIND_IMPL: String = "impl"
