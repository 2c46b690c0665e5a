package ru.bravania.app.feature.device.utils

private const val MS = 1000
private const val INVERSE_MONTH_COUNT = -11
