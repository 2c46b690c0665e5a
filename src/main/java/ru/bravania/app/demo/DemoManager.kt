/*
 * Contract for reading and writing a single on/off demo-mode flag.
 */
package ru.bravania.app.demo

interface DemoManager {
    fun isDemoEnabled(): Boolean
    fun setDemoEnabled(value: Boolean)
}
