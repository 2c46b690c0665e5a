/*
 * Defines the internal text constant that Draft.empty uses, under the JVM class name DraftKt.
 */
@file:JvmName("DraftKt")

package ru.bravania.sdk.feedback.domain.model

internal const val EMPTY = ""
