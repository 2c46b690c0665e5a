/*
 * Decides whether an element's attribute map passes five criteria: target, user, ability,
 * unavailable and mode. Builder collects the base criteria, and build copies them into a new
 * filter. The filter keeps a reference to the builder: setUsers, setAbilities and setUnavailables
 * rebuild their lists from the builder's current base items plus the given extras, and setMode
 * replaces the mode. match passes only when all five checks pass. Each list check passes when its
 * list is empty, and otherwise when any configured item appears among the attribute's
 * comma-separated values.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.filter

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Ability
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIMode
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIModeEmpty
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Unavailable
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.User
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseAbility
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUnavailable
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUsers
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.toUIMode

private const val DELIMITER = ","

class XmlFilter private constructor(
    private val builder: Builder
) {

    private val targetItems: ArrayList<String> = arrayListOf()
    private val userItems: ArrayList<String> = arrayListOf()
    private val abilityItems: ArrayList<Ability> = arrayListOf()
    private val unavailableItems: ArrayList<Unavailable> = arrayListOf()
    private var modeItem: UIMode = UIModeEmpty

    /**
     * These are copies, so builder items added after build stay out of the filter until one of the
     * setters reads the builder lists again.
     */
    init {
        targetItems.clear()
        userItems.clear()
        abilityItems.clear()
        unavailableItems.clear()

        builder.run {
            this@XmlFilter.targetItems.addAll(this.targetItems)
            this@XmlFilter.userItems.addAll(this.userItems)
            this@XmlFilter.abilityItems.addAll(this.abilityItems)
            this@XmlFilter.unavailableItems.addAll(this.unavailableItems)
            this@XmlFilter.modeItem = this.modeItem
        }
    }

    fun match(
        attrs: Map<String, String>
    ): Boolean {
        return targetHit(attrs) && userHit(attrs) && abilityHit(attrs) && unavailableHit(attrs) && modeHit(attrs)
    }

    private fun targetHit(
        attrs: Map<String, String>
    ): Boolean {
        if (targetItems.isEmpty()) {
            return true
        }
        // Unlike the other list checks, a missing target attribute fails once targets are
        // configured. For example, targets [phone] match "tablet,phone", but they do not match
        // "tablet, phone", because split does not trim and yields " phone".
        val target = attrs["target"]?.split(DELIMITER)
        target?.let {
            targetItems.forEach {
                if (target.contains(it)) {
                    return true
                }
            }
        }
        return false
    }

    private fun userHit(
        attrs: Map<String, String>
    ): Boolean {
        if (userItems.isEmpty()) {
            return true
        }
        // A missing or empty user attribute passes. Otherwise a parsed user matches when its value
        // equals one of the stored strings.
        val user = attrs["user"]?.parseUsers() ?: listOf()
        if (user.isEmpty()) {
            return true
        }
        userItems.forEach { cur ->
            if (user.any { it.value == cur }) {
                return true
            }
        }
        return false
    }

    private fun abilityHit(
        attrs: Map<String, String>
    ): Boolean {
        if (abilityItems.isEmpty()) {
            return true
        }
        val ability = attrs["ability"]?.parseAbility()
        // A missing attribute, or one that parses to nothing, passes.
        if (ability.isNullOrEmpty()) {
            return true
        }
        abilityItems.forEach {
            if (ability.contains(it)) {
                return true
            }
        }
        return false
    }

    private fun unavailableHit(
        attrs: Map<String, String>
    ): Boolean {
        if (unavailableItems.isEmpty()) {
            return true
        }
        val unavailable = attrs["unavailable"]?.parseUnavailable()
        // Same rule as the ability check: no parsed values means pass.
        if (unavailable.isNullOrEmpty()) {
            return true
        }
        unavailableItems.forEach {
            if (unavailable.contains(it)) {
                return true
            }
        }
        return false
    }

    private fun modeHit(
        attrs: Map<String, String>
    ): Boolean {
        val mode = attrs["mode"]?.toUIMode()
        // A missing mode attribute passes. Otherwise the two values must be equal, and the
        // comparison uses modeItem even while it is still UIModeEmpty.
        return mode?.let { modeItem.value == mode.value } ?: true
    }

    /**
     * Replaces rather than appends: the result is the builder's abilities followed by the given
     * ones, with duplicates kept. The same filter is returned so calls can be chained.
     */
    fun setAbilities(abilities: List<Ability>): XmlFilter {
        abilityItems.clear()

        abilityItems.addAll(builder.abilityItems)
        abilityItems.addAll(abilities)

        return this
    }

    fun setUnavailables(unavailables: List<Unavailable>): XmlFilter {
        unavailableItems.clear()

        unavailableItems.addAll(builder.unavailableItems)
        unavailableItems.addAll(unavailables)

        return this
    }

    /**
     * Unlike the list setters, this ignores the builder's mode.
     */
    fun setMode(mode: UIMode): XmlFilter {
        this.modeItem = mode

        return this
    }

    /**
     * Only each User's value is stored, and match compares against these strings.
     */
    fun setUsers(users: List<User>): XmlFilter {
        userItems.clear()

        userItems.addAll(builder.userItems)
        users.forEach {
            userItems.add(it.value)
        }

        return this
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class Builder {
        val targetItems = arrayListOf<String>()
        val userItems = arrayListOf<String>()
        val abilityItems = arrayListOf<Ability>()
        val unavailableItems = arrayListOf<Unavailable>()
        var modeItem: UIMode = UIModeEmpty

        /**
         * A null argument is ignored, which holds for every add method.
         */
        fun addTarget(target: String?): Builder {
            target?.let {
                targetItems.add(it)
            }
            return this
        }

        fun addUser(user: String?): Builder {
            user?.let {
                userItems.add(it)
            }
            return this
        }

        /**
         * One string can add several abilities, since parseAbility turns it into a list.
         */
        fun addAbility(ability: String?): Builder {
            ability?.let {
                abilityItems.addAll(it.parseAbility())
            }
            return this
        }

        fun addUnavailable(unavailable: String?): Builder {
            unavailable?.let {
                unavailableItems.addAll(it.parseUnavailable())
            }
            return this
        }

        fun addMode(mode: String?): Builder {
            mode?.let {
                // Each non-null call overwrites the mode, so the last one wins.
                modeItem = it.toUIMode()
            }
            return this
        }

        fun build(): XmlFilter {
            return XmlFilter(this)
        }
    }
}
