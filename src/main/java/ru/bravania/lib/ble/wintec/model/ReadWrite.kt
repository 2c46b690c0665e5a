package ru.bravania.lib.ble.wintec.model

/**
 * Marks a value the app may change on the unit.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class ReadWrite
