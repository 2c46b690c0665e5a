package ru.bravania.sdk.xmlsettings.data.model.xml.ui

/**
 * Every getter returns non-null, so an absent list must be given as empty.
 */
interface BaseTag {
    fun getId(): String
    fun getMode(): UIMode
    fun getTarget(): String
    /**
     * Список [Ability].
     */
    fun getAbility(): List<Ability>
    /**
     * Список [User].
     */
    fun getUser(): List<User>
    /**
     * Список [Unavailable].
     */
    fun getUnavailable(): List<Unavailable>
}
