package ru.gardavex.ble.sle.model

/**
 * Пробег автомобиля
 */
sealed class Mileage
