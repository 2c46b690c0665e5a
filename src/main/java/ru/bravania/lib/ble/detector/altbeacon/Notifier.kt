/*
 * Joins the monitor and range callbacks so that one object can be registered as both notifiers.
 */
package ru.bravania.lib.ble.detector.altbeacon

import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier

internal interface Notifier : MonitorNotifier, RangeNotifier
