/*
 * Holds a single private string constant, visible only within this file.
 */
package ru.bravania.lib.slnet.model.cmd

private const val KEY_LIBRARY = "library"
