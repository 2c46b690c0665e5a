package ru.bravania.sdk.settings.domain.model

/**
 * An Autostart variant that carries only the engine run duration.
 */
data class AutostartDuration(
    /** Engine run duration */
    val duration: EngineRunDuration
) : Autostart()
