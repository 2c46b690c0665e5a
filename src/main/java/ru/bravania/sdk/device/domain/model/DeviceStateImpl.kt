package ru.bravania.sdk.device.domain.model

/**
 * Data class, so equality compares every field, including the hoodLocks map contents. Any single
 * changed flag, timer or sensor value makes two states unequal.
 */
data class DeviceStateImpl(
	val mode: Mode,
	val guard: Guard,
	val doors: Value,
	val hood: Value,
	val trunk: Value,
	val brake: Value,
	val ignition: Value, // зажигание
	val engine: Value, // двигатель
	val handsFree: Boolean,
	val neutral: Boolean,
	val dvr: Timer, // таймер видеорегистратора
	val smartComfort: Boolean, // режим умного комфорта
	val hoodLocks: Map<String, Boolean>, // блокировки капота
	val superUser: Boolean, // режим суперпользователя
	val stayHome: Boolean,
	val engineLock: Boolean, // блокировка двигателя
	val sensors: Sensors, // показания датчиков
	val webastoTimer: Timer, // таймер вебасто
	val autostartTimer: Timer, // таймер автозапуска
	val parkingPayTimer: Timer, // таймер платной парковки
	val inParkingZone: Boolean,
	val parkingPayCity: Boolean,
	val parkingPayAutoStop: Boolean
) : DeviceState()
