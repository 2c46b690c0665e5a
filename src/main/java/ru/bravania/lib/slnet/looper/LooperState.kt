/*
 * Root of the states that the looper emits to observers.
 */
package ru.bravania.lib.slnet.looper

sealed class LooperState
