package ru.bravania.app.feature.device.sim.model

/**
 * Суточная плата/списание
 */
sealed class ItemDailyPayment
