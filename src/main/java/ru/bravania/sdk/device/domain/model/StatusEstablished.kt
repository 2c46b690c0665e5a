package ru.bravania.sdk.device.domain.model

/** Статус с BLE-соединением [StatusEstablished.bleConnection]. */
sealed class StatusEstablished : Status() {
    /**
     * Both offline and online carry a connection, so code can read it through this type without
     * checking which one it is.
     */
    abstract val bleConnection: BleConnection
}
