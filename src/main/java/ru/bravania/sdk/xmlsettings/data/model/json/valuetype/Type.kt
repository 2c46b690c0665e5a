package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

/**
 * Класс, описывающий тип параметра из JSON. S08, U32 и т.п. и методы работы
 * с его значениями.
 */
abstract class Type<T : Any>(val name: String, val clazz: Class<T>) {

    /**
     * Преобразование в T из строкового значения
     */
    abstract fun valueOf(value: String): T

    /**
     * Преобразование в T из массива байтов
     */
    abstract fun valueOf(value: ByteArray): T

    /**
     * Преобразование в T из объекта/
     *
     * - Для чисел - делается toWhatEver (toInt(), toByte() и т.д.)
     * - Для остальных пытаемся приводить к своему типу из toString()
     */
    abstract fun valueOf(value: Any): T

    /**
     * Преобразование в [ByteArray] из объекта.
     * При необходимости использует [valueOf], если получаем не свой тип,
     * а к примеру строку
     */
    abstract fun toByteArray(typedValue: Any): ByteArray

    /**
     * сравнение по типу
     */
    fun isSameType(type: Type<*>) = clazz == type.clazz

    /**
     * Only name and clazz are shown here; isSameType compares clazz alone, so two types with
     * different names but the same class count as the same type.
     */
    override fun toString(): String {
        return "Type{name='$name', clazz=$clazz}"
    }
}
