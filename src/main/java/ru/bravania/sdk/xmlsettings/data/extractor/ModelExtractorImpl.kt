/*
 * Converts a parsed JSON memory layout into MemoryView, Block and Field models, and builds
 * id-keyed lookups from those views and from UI forms. convertToMemoryViews walks regions, blocks,
 * fields and bitfields in nesting order, converting numeric values with toInt and copying each
 * block's id and size onto its fields. extractFieldTypes and the two form extractors flatten these
 * nested lists and skip null containers. The form extractors read groups placed directly on a form
 * as well as groups inside its frames. The class holds no state between calls.
 */
package ru.bravania.sdk.xmlsettings.data.extractor

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.json.Bitfield
import ru.bravania.sdk.xmlsettings.data.model.json.Block
import ru.bravania.sdk.xmlsettings.data.model.json.Field
import ru.bravania.sdk.xmlsettings.data.model.json.JsonBlock
import ru.bravania.sdk.xmlsettings.data.model.json.JsonField
import ru.bravania.sdk.xmlsettings.data.model.json.JsonStructure
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.Region
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS16
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS32
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeS8
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeString
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU16
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU32
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeU8
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.TypeVoid
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field as UiField

private const val TAG = "ModelExtractor"

class ModelExtractorImpl : ModelExtractor {
    override fun extractFieldTypes(vararg views: MemoryView?): Map<String, Type<*>> =
        extractFieldTypes(views.toList())

    /**
     * Later views and blocks overwrite earlier entries with the same id, so the last occurrence
     * wins. A field with a null type maps to TypeVoid, and a field with a null id throws
     * NullPointerException.
     */
    override fun extractFieldTypes(views: List<MemoryView?>?): Map<String, Type<*>> {
        if (views.isNullOrEmpty()) return emptyMap()
        val map = HashMap<String, Type<*>>()
        for (v in views) {
            if (v == null || v.blocks == null) continue
            for (b in v.blocks!!) {
                if (b == null || b.fields == null) continue
                for (f in b.fields!!) {
                    map[f.id!!] = f.type ?: TypeVoid()
                }
            }
        }
        return map
    }

    /**
     * Each JSON region becomes one MemoryView. Block wrappers whose block is null are dropped, so
     * the result can hold fewer blocks than jr.blocks. A null structure or null regions yields an
     * empty list.
     */
    override fun convertToMemoryViews(jsonStructure: JsonStructure?): List<MemoryView> =
        buildList {
            jsonStructure?.regions?.forEach { jr ->
                val mv = MemoryView().also { v ->
                    v.region = Region().also { r ->
                        r.id = jr.id?.toInt()
                        r.size = jr.size?.toInt()
                    }
                }
                val blocks = buildList {
                    jr.blocks?.forEach { jb ->
                        jb.block?.let { jblock ->
                            val block = Block().also { b ->
                                b.id = jblock.id?.toInt()
                                b.size = jblock.size?.toInt()
                            }
                            block.fields = convertFields(jblock)
                            add(block)
                        }
                    }
                }
                mv.blocks = blocks
                add(mv)
            }
        }

    /**
     * The block's id and size are read once and copied onto every field, so each Field carries
     * them. For example, every field of a block with id 3 gets blockId 3.
     */
    private fun convertFields(jblock: JsonBlock): List<Field> {
        val blockId = jblock.id?.toInt()
        val blockSize = jblock.size?.toInt()
        return buildList {
            jblock.fields?.forEach { jf ->
                jf.field?.let { jfield ->
                    val field = Field().also { f ->
                        f.id = jfield.id
                        // An unknown or missing type string sets f.type to TypeVoid.
                        f.type = jfield.type?.let { mapType(it) } ?: TypeVoid()
                        f.size = jfield.size?.toInt()
                        f.blockId = blockId
                        f.blockSize = blockSize
                        f.address = jfield.address?.toInt()
                        f.needreset = jfield.needReset?.toInt()
                        f.bitfields = convertBitfields(jfield)
                    }
                    add(field)
                }
            }
        }
    }

    /**
     * Null bitfield wrappers are skipped, and a field without bitfields gets an empty list rather
     * than null.
     */
    private fun convertBitfields(jfield: JsonField): List<Bitfield> =
        buildList {
            jfield.bitfields?.forEach { jbf ->
                jbf.bitfield?.let { b ->
                    add(Bitfield().also { bf ->
                        bf.id = b.id
                        bf.size = b.size?.toInt()
                    })
                }
            }
        }

    /**
     * Matching is exact and case-sensitive, so "u08" returns null, which convertFields then
     * replaces with TypeVoid.
     */
    private fun mapType(typeString: String): Type<*>? {
        return when (typeString) {
            "U08" -> TypeU8()
            "U16" -> TypeU16()
            "U32" -> TypeU32()
            "S08" -> TypeS8()
            "S16" -> TypeS16()
            "S32" -> TypeS32()
            "string" -> TypeString()
            "none" -> TypeVoid()
            else -> null
        }
    }

    /**
     * Within each form, fields from its own groups are added before those in its frames. A later
     * field with the same id replaces an earlier one, and fields without an id are logged and
     * skipped.
     */
    override fun extractFields(forms: Forms): Map<String, UiField> {
        if (forms.forms.isNullOrEmpty()) return emptyMap()
        val map = HashMap<String, UiField>()
        for (f in forms.forms) {
            if (f == null) continue
            f.groups?.let { extractFields(it, map) }
            f.frames?.forEach { fr ->
                if (fr.groups != null) extractFields(fr.groups, map)
            }
        }
        return map
    }

    /**
     * Unlike extractFields, this keeps duplicate ids in order of appearance, and a field with a
     * null id throws instead of being logged.
     */
    override fun extractFieldIds(forms: Forms): List<String> {
        if (forms.forms.isNullOrEmpty()) return emptyList()
        val out = ArrayList<String>()
        for (f in forms.forms) {
            if (f == null) continue
            f.groups?.let { extractFields(it, out) }
            f.frames?.forEach { fr ->
                if (fr.groups != null) extractFields(fr.groups, out)
            }
        }
        return out
    }

    /**
     * Fills the caller's map in place, so ids collide across all forms and frames of one Forms.
     */
    private fun extractFields(groups: List<Group?>, out: MutableMap<String, UiField>) {
        groups.forEach { g ->
            g?.fields?.forEach { f ->
                f.id?.let { out[it] = f } ?: SLog.e(TAG, "[extractFields] field has no id: %s", f)
            }
        }
    }

    /**
     * Appends ids in group order and then field order to the caller's list.
     */
    private fun extractFields(groups: List<Group?>, out: MutableList<String>) {
        groups.forEach { g -> g?.fields?.forEach { f -> out.add(f.id!!) } }
    }
}
