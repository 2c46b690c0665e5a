package ru.bravania.lib.ble.wintec.model

/**
 * Marks a model or a value the unit reports but does not let the app change.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class ReadOnly
