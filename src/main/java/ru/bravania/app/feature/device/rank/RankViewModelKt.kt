/*
 * Holds a single private integer constant, usable only within this file.
 */
package ru.bravania.app.feature.device.rank

private const val ID_STATE = 1
