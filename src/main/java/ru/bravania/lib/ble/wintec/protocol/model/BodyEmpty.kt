/*
 * A body whose 16 bytes are all zero, with a fresh array for each instance.
 */
package ru.bravania.lib.ble.wintec.protocol.model

class BodyEmpty : Body(value = ByteArray(16))
