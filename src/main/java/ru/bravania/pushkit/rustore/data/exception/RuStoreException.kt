package ru.bravania.pushkit.rustore.data.exception

/**
 * The app's form of the RuStore push client's errors (see RuStoreExceptionMapper).
 */
abstract class RuStoreException(override val message: String?) : Exception(message)
