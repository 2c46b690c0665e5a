/*
 * A RuStoreException subtype, told apart only by its type.
 */
package ru.bravania.pushkit.rustore.data.exception

class RuStoreHostAppNotInstalledException(override val message: String) : RuStoreException(message = message)
