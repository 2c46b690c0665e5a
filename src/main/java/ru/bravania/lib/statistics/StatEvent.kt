/*
 * Builds an analytics event from a name and a parameter map that Builder fills step by step, then
 * wraps both in the StatEvent data class. Names given as model values are lowercased with
 * Locale.ROOT. Each step creates a new map with plus, so a later call with the same key replaces
 * the earlier value.
 */
package ru.bravania.lib.statistics

import java.util.Locale
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject
import ru.bravania.lib.statistics.util.asInt

data class StatEvent(
        val name: String,
        val params: Map<String, Any>
) {

    class Builder {

        /**
         * Being lateinit, this makes build() throw UninitializedPropertyAccessException if name()
         * was never called.
         */
        private lateinit var name: String
        private var params: Map<String, Any> = emptyMap()

        fun name(name: StatEventName): Builder {
            this.name = name.name.lowercase(Locale.ROOT)
            return this
        }

        fun obj(obj: StatEventObject): Builder {
            params = params + (KEY_OBJECT_PARAM to obj.name.lowercase(Locale.ROOT))
            return this
        }

        fun subject(subject: StatEventSubject): Builder {
            params = params + (KEY_SUBJECT_PARAM to subject.name.lowercase(Locale.ROOT))
            return this
        }

        fun space(space: String): Builder {
            params = params + (KEY_SPACE_PARAM to space)
            return this
        }

        fun screen(screen: String): Builder {
            params = params + (KEY_SCREEN_PARAM to screen)
            return this
        }

        fun objectName(objectName: String): Builder {
            params = params + (KEY_OBJECT_NAME_PARAM to objectName)
            return this
        }

        fun customParam(key: String, value: String): Builder {
            params = params + (key to value)
            return this
        }

        fun customParam(key: String, value: Boolean): Builder {
            // Booleans are stored through asInt, not as Boolean values.
            params = params + (key to value.asInt)
            return this
        }

        fun customParam(key: String, value: Int): Builder {
            params = params + (key to value)
            return this
        }

        fun build() = StatEvent(name, params)
    }
}
