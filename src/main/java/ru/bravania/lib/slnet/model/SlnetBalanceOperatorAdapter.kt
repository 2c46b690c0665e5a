/*
 * Maps the mobile operator named in balance JSON to Balance.Operator and back for Gson. Reading
 * accepts Latin or Russian spellings in any letter case and looks only at the text before the
 * first comma. Writing always emits the lowercase Latin spelling.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.Locale

import ru.bravania.lib.slnet.model.device.Balance

class SlnetBalanceOperatorAdapter :
    JsonSerializer<Balance.Operator>, JsonDeserializer<Balance.Operator> {

    /**
     * Wire spellings of each operator. serialize never emits the _RU values, so an operator read
     * in Russian is written back in Latin.
     */
    private companion object {
        @Deprecated("Use Balance.Operator.MEGAFON instead.")
        const val MEGAFON = "megafon"

        @Deprecated("Use Balance.Operator.MEGAFON instead.")
        const val MEGAFON_RU = "мегафон"

        @Deprecated("Use Balance.Operator.MTS instead.")
        const val MTS = "mts"

        @Deprecated("Use Balance.Operator.MTS instead.")
        const val MTS_RU = "мтс"

        @Deprecated("Use Balance.Operator.BEELINE instead.")
        const val BEELINE = "beeline"

        @Deprecated("Use Balance.Operator.BEELINE instead.")
        const val BEELINE_RU = "билайн"

        @Deprecated("Use Balance.Operator.TELE2 instead.")
        const val TELE2 = "tele2"

        @Deprecated("Use Balance.Operator.TELE2 instead.")
        const val TELE2_RU = "теле2"

        @Deprecated("Use Balance.Operator.UNDEFINED instead.")
        const val UNDEFINED = "undefined"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Balance.Operator {
        // Example: "МТС, tariff" splits to "МТС", lowercases to "мтс" and matches MTS_RU.
        // Locale.ROOT keeps the casing independent of the device locale. Unmatched text becomes
        // UNDEFINED rather than an error.
        val operatorString: String = json.asString.split(",").first().lowercase(Locale.ROOT)
        return when (operatorString) {
            MTS, MTS_RU -> Balance.Operator.MTS
            BEELINE, BEELINE_RU -> Balance.Operator.BEELINE
            TELE2, TELE2_RU -> Balance.Operator.TELE2
            MEGAFON, MEGAFON_RU -> Balance.Operator.MEGAFON
            else -> Balance.Operator.UNDEFINED
        }
    }

    override fun serialize(
        src: Balance.Operator,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // "undefined" reads back through the else branch as UNDEFINED, so every enum value
        // survives a write and read.
        val value = when (src) {
            Balance.Operator.MTS -> MTS
            Balance.Operator.MEGAFON -> MEGAFON
            Balance.Operator.BEELINE -> BEELINE
            Balance.Operator.TELE2 -> TELE2
            Balance.Operator.UNDEFINED -> UNDEFINED
        }
        return JsonPrimitive(value)
    }
}
