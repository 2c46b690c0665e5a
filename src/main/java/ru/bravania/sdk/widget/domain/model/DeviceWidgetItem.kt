/*
 * Holds the displayable state of one device as an immutable data class extending WidgetItem, whose
 * updateTimestamp and alpha it overrides. It groups connectivity flags, timers, guard state,
 * indicators, sensors, available commands and telemetry.
 */
package ru.bravania.sdk.widget.domain.model

/**
 * Only shockLowSensor and shockHighSensor have defaults (false), so callers may omit them, while
 * the deprecated hitSensor must still be passed. As a data class, equality and copy cover every
 * constructor property, including both lists.
 */
data class DeviceWidgetItem(
    val id: Long,
    val alias: String,
    val bleOnline: Boolean,
    val online: Boolean,
    override val updateTimestamp: Long,
    override val alpha: Float,
    val canSelectOtherDevice: Boolean,
    val autostartTimer: ItemTimer,
    val webastoTimer: ItemTimer,
    val vehicleState: ItemVehicleState,
    val vehicleUri: String,
    val guard: ItemGuard,
    val stayHome: Boolean,
    val handsFree: ItemIndicator,
    val parking: ItemIndicator,
    val key: ItemIndicator,
    val neutral: ItemIndicator,
    val hasControls: Boolean,
    val controlsRestricted: Boolean,
    val controlWithoutAuth: Boolean,
    val biometricsEnabled: Boolean,
    val vehicleVisible: Boolean,
    val mode: Mode,
    val engineLock: Boolean,
    val cmdList: List<ItemCommand>,
    @Deprecated("Use shockLowSensor or shockHighSensor instead")
    val hitSensor: Boolean,
    val shockLowSensor: Boolean = false,
    val shockHighSensor: Boolean = false,
    val tiltSensor: Boolean,
    val moveSensor: Boolean,
    val hoodLock: ItemHoodLocks,
    val hasProlongEngineAction: Boolean,
    val hasProlongWebastoAction: Boolean,
    val telemetry: List<ItemTelemetry>,
    val connectionMode: ConnectionMode,
) : WidgetItem()
