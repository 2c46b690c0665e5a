/*
 * Tells the demo wiring whether demo mode is currently on.
 */
package ru.bravania.lib.slnet.demo

interface DemoProvider {
    val isDemoEnabled: Boolean
}
