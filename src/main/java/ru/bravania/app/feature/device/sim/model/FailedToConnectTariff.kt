package ru.bravania.app.feature.device.sim.model

/**
 * Не удалось перейти на другой тариф
 * */
object FailedToConnectTariff : SimException
