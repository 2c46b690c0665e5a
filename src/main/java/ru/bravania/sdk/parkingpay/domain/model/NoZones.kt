package ru.bravania.sdk.parkingpay.domain.model

/**
 * Парковок вблизи не найдено. Либо отсуствуют либо очень далеко
 */
object NoZones : ZoneDetection() {
    /**
     * Readable name in logs. As an object, every NoZones is the same instance.
     */
    override fun toString(): String = "NoZones"
}
