package ru.bravania.lib.statistics

/**
 * Events and user attributes are only recorded here; report() and reportUserAttributes() send
 * them.
 */
interface Statistics {

    /** Добавляет событие [eventName] с параметрами [eventParams] во внутренний буфер. */
    fun buffer(eventName: String, eventParams: Map<String, Any>)

    /** Отправляет накопленные данные. */
    fun report()

    /** Используется для записи атрибута пользователя. */
    fun setUserAttribute(key: String, value: String)

    /**
     * These overloads record attributes just like the String one.
     */
    fun setUserAttribute(key: String, value: Boolean)

    fun setUserAttribute(key: String, value: Number)

    /**
     * Отправляет записанные атрибуты пользователя.
     *
     * @param profileId id пользователя.
     */
    fun reportUserAttributes(profileId: Long)
}
