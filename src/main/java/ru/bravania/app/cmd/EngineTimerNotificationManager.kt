/*
 * Specialisation of TimerNotificationManager for the engine timer that adds no members.
 */
package ru.bravania.app.cmd

interface EngineTimerNotificationManager : TimerNotificationManager
