/*
 * Exception with only a message, extending the sealed SharingException hierarchy.
 */
package ru.bravania.sdk.sharing.exception

class DeviceAlreadySharedException(override val message: String?) : SharingException(message)
