/*
 * Data-class exception with a description, derived directly from SlnetException.
 */
package ru.bravania.lib.slnet.exception

data class SlnetStorageException(val description: String) : SlnetException()
