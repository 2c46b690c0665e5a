/*
 * Sealed base extended by PropertyEmpty and the key-carrying PropertyLinked subtype.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Property
