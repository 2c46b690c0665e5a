/*
 * Marker interface that extends TimerNotificationManager without adding any members.
 */
package ru.bravania.app.cmd

interface WebastoTimerNotificationManager
    : TimerNotificationManager
