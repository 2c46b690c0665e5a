/*
 * Tags that name each Node subclass in stored JSON. They are written with name and read with
 * valueOf, so renaming a constant makes JSON saved under the old name fail to load. Neither
 * converter uses ordinals.
 */
package ru.bravania.sdk.wizard.data

internal enum class Type {
    END,
    INTRO,
    TYPE,
    SIGMOD_ADD_TYPE,
    SIGMOD_REQUEST_PIN,
    SIGMOD_INPUT,
    HERE_TERMS,
    HERE_INPUT,
    HERE_DONE,
    BEACON_TYPE,
    BEACON_TERMS,
    BEACON_INFO,
    BEACON_PHONE,
    BEACON_PASS,
    BEACON_MONITORING,
    BEACON_REQUEST_IMEI,
    BEACON_INPUT,
    BEACON_M13_TERMS,
    BEACON_M13_PHONE,
    BEACON_M13_REQUEST_IMEI,
    BEACON_M13_INPUT,
    BEACON_M25_INPUT,
    BEACON_M25_REQUEST_PIN,
    BEACON_M25_ADD_TYPE,
    BEACON_M25_ADD_DEVICE_BY_CODE,
    TRANSFER_INPUT,
    BLE_TERMS,
    BLE_DEVICES,
    ADD_DEVICE_BY_CODE,
    VISION_LINK_TYPE,
    VISION_STANDALONE_INPUT,
    VISION_LINK_DEVICE_INPUT,
    VISION_LINK_DEVICE
}
