package ru.bravania.app.feature.device.sim.model

/**
 * Время последнего обновления информации по балансу SIM-карты
 */
sealed class SimLastUpdate
