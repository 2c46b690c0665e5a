/*
 * Keeps the demo flag in a plain field, so each new instance starts at false and nothing survives
 * the instance.
 */
package ru.bravania.app.demo

class DemoManagerInMemory : DemoManager {

    private var demoEnabled: Boolean = false

    override fun isDemoEnabled(): Boolean = demoEnabled

    override fun setDemoEnabled(value: Boolean) {
        demoEnabled = value
    }
}
