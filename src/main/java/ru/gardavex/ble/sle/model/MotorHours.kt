package ru.gardavex.ble.sle.model

/**
 * Моточасы
 */
sealed class MotorHours
