/*
 * Receives pin keyboard taps; each callback defaults to doing nothing.
 */
package ru.bravania.app.ui

interface PinKeyboardListener {
    fun onCharClick(char: Char) {}
    fun onExtra1Click() {}
    fun onExtra2Click() {}
}
