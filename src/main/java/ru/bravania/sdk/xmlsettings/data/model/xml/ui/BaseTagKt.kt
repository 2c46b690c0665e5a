/*
 * Declares one private constant, usable only inside this file, under the JVM class name BaseTagKt.
 */
@file:JvmName("BaseTagKt")

package ru.bravania.sdk.xmlsettings.data.model.xml.ui

private const val EMPTY_VALUE = ""
