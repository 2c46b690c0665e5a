/*
 * Holds a file-private EMPTY constant that only this file can see.
 */
package ru.bravania.widgetrender.data

private const val EMPTY = ""
