/*
 * Immutable generic key-value pair; both type parameters are covariant, so subtypes substitute
 * freely.
 */
package ru.bravania.lib.slnet.model.cmd

data class StringKeyValue<out A, out B>(val key: A, val value: B)
