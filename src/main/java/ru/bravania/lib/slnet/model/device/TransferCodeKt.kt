/*
 * Keeps the "move_code" key string as a private constant, visible only inside this file.
 */
@file:JvmName("TransferCodeKt")

package ru.bravania.lib.slnet.model.device

private const val MOVE_CODE = "move_code"
