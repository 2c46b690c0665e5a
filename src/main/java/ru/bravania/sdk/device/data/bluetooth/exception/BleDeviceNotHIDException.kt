package ru.bravania.sdk.device.data.bluetooth.exception

/**
 * Исключительная ситуация, характеризующая операции,
 * которые рассчитаны на информацию, полученную от устройства
 * с HID-поддержкой, но данное устройство оной не имеет.
 */
internal class BleDeviceNotHIDException: Exception()
