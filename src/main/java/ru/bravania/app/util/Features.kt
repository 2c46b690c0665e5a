package ru.bravania.app.util

import ru.bravania.sdk.device.domain.model.Features

/**
 * True when the device offers any of its configuration sections (general, notifications, sensors,
 * autostart or the XML settings).
 */
fun Features.hasSettings(): Boolean =
    config.general ||
        config.notifications ||
        config.sensors ||
        config.xml ||
        config.autostart.byDefaults ||
        config.autostart.byBattery ||
        config.autostart.byAlarms
