package ru.bravania.sdk.xmlsettings.data.model.xml.ui

/**
 * The lists are non-null, so an absent list must be given as empty; id and target may be null.
 */
interface BaseTag {
    val id: String?
    val mode: UIMode
    val target: String?
    /**
     * Список [Ability].
     */
    val ability: List<Ability>
    /**
     * Список [User].
     */
    val user: List<User>
    /**
     * Список [Unavailable].
     */
    val unavailable: List<Unavailable>
}
