/*
 * Keeps the state of one settings screen in one object, with field values, value types from the
 * JSON memory descriptions, visibility, editability and the XML UI model each held by a separate
 * holder that most public methods delegate to. In init the context registers itself with the
 * value, visibility and enabled holders, so each change they report is passed to the context's own
 * listeners in the order those were added. setMemoryViews supplies the address data that
 * getVariable and getBitfieldOffset search, and setForms fills the UI model behind the field
 * lookups.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group

private const val TAG = "XmlSettingsContext"

/**
 * Реализация использует реактивность, а именно колбэк [onValueChanged][Listener.onValueChanged] при изменении значения
 */
class XmlSettingsContextImpl : XmlSettingsContext,
    ValueHolder.Listener,
    VisibleHolder.Listener,
    EnabledHolder.Listener {

    // ==========================
    // holders
    // ==========================

    // описания областей памяти из JSON
    private var memoryViews: List<MemoryView>? = null

    // типы значений полей
    private val valueTypeHolder: ValueTypeHolder = ValueTypeHolderImpl()

    // значения полей
    private val valueHolder: ValueHolder = ValueHolderImpl()

    // видимость полей
    private val visibleHolder: VisibleHolder = VisibleHolderImpl()

    // доступность полей к редактированию
    private val enabledHolder: EnabledHolder = EnabledHolderImpl()

    // содержит XML-модель UI
    private val uiStructureHolder: UIStructureHolderImpl = UIStructureHolderImpl(valueHolder)

    // ==========================
    // слушатели
    // ==========================

    // слушатели контекста, которым пробрасываются колбэки холдеров
    private val listeners: MutableList<XmlSettingsContext.Listener> = mutableListOf()

    // ==========================
    // подписка на холдеры
    // ==========================

    /**
     * Подписываемся на изменения значений, видимости и доступности полей
     */
    init {
        // The casts rely on the holders being the Impl instances built by the field initialisers
        // above, which run before this block. Registering here routes holder callbacks into
        // onValueChanged, onVisibilityChanged and onEnabledChanged below.
        with(valueHolder as ValueHolderImpl) { addListener(this@XmlSettingsContextImpl) }


        with(visibleHolder as VisibleHolderImpl) { addListener(this@XmlSettingsContextImpl) }
        with(enabledHolder as EnabledHolderImpl) { addListener(this@XmlSettingsContextImpl) }

    }

    // ==========================
    // ValueHolder
    // ==========================

    override fun putOrigValues(values: Map<String, Any>) = valueHolder.putOrigValues(values)

    override fun hasOrigValues(): Boolean = valueHolder.hasOrigValues()

    /**
     * True only when getValue returns non-null for each field's fieldID. An empty list gives true,
     * and a field with a null fieldID throws NullPointerException.
     */
    override fun hasOrigValues(fields: List<Field>): Boolean =
        fields.all { valueHolder.getValue(it.fieldID!!) != null }

    override fun getNewValues(): Map<String, Any?> =
        valueHolder.getNewValues()

    override fun clearNewValues() =
        valueHolder.clearNewValues()

    override fun putNewValue(fieldID: String, value: Any) =
        valueHolder.putNewValue(fieldID, value)

    override fun getValue(fieldId: String): Any? =
        valueHolder.getValue(fieldId)


    override fun getOrigValue(fieldId: String): Any? =
        valueHolder.getOrigValue(fieldId)

    /**
     * проверяем изменено ли значение по id поля
     */
    override fun isDirty(fieldId: String): Boolean =
        valueHolder.isDirty(fieldId)

    /**
     * Dirty when at least one field of the group, keyed by its id, is dirty. A group with an empty
     * list gives false, while a null fields list or a null id throws NullPointerException.
     */
    override fun isDirty(group: Group): Boolean =
        group.fields!!.any { isDirty(it.id!!) }

    /**
     * проверяем данные были ли изменены из того содержания которое мы имеем
     */
    override fun isDirty(): Boolean =
        valueHolder.isDirty()

    // ==========================
    // ValueTypeHolder
    // ==========================

    override fun getMemoryViews(): List<MemoryView>? = memoryViews

    /**
     * The list is kept here for getMemoryViews, getVariable and getBitfieldOffset, and it is also
     * passed to the type holder, which answers getType.
     */
    override fun setMemoryViews(memoryViews: List<MemoryView>) {
        this.memoryViews = memoryViews
        this.valueTypeHolder.setMemoryViews(memoryViews)
    }

    override fun getType(fieldId: String): Type<*>? =
        valueTypeHolder.getType(fieldId)

    // ==========================
    // enabled
    // ==========================

    override fun setEnabled(fieldID: String, enabled: Boolean) = enabledHolder.setEnabled(fieldID, enabled)

    override fun isEnabled(fieldId: String): Boolean = enabledHolder.isEnabled(fieldId)

    // ==========================
    // visible
    // ==========================

    override fun setVisible(fieldID: String, enabled: Boolean) = visibleHolder.setVisible(fieldID, enabled)

    override fun isVisible(fieldId: String): Boolean = visibleHolder.isVisible(fieldId)

    // ==========================
    // XML
    // ==========================

    override fun getForms(): Forms? = uiStructureHolder.getForms()

    override fun getGroup(groupName: String): Group? = uiStructureHolder.getGroup(groupName)

    override fun getField(fieldId: String): Field? = uiStructureHolder.getField(fieldId)

    override fun getFields(): Map<String, Field> = uiStructureHolder.getFields()

    override fun getFieldIds(): Collection<String> = uiStructureHolder.getFieldIds()

    // ==========================
    // init
    // ==========================

    @Deprecated("")
    override fun setTypes(fieldTypes: Map<String, Type<*>>?) {
        valueTypeHolder.setTypes(fieldTypes)
    }

    /**
     * The model set here is what getForms, getGroup, getField, getFields and getFieldIds read.
     */
    override fun setForms(forms: Forms) {
        uiStructureHolder.setForms(forms)
    }

    // ==========================
    // listener
    // ==========================

    override fun addListener(listener: XmlSettingsContext.Listener) {
        // A MutableList allows duplicates, so a listener added twice gets each callback twice, and
        // removeListener drops only one of its entries.
        listeners.add(listener)
    }

    override fun removeListener(listener: XmlSettingsContext.Listener) {
        listeners.remove(listener)
    }

    // ==========================
    // EnabledHolder.Listener
    // ==========================

    override fun onEnabledChanged(fieldId: String, enabled: Boolean) {
        for (listener in listeners) {
            listener.onEnabledChanged(fieldId, enabled)
        }
    }

    // ==========================
    // VisibleHolder.Listener
    // ==========================

    override fun onVisibilityChanged(fieldId: String, visible: Boolean) {
        // Only visibility changes are logged, at verbose level, before they are forwarded.
        SLog.v(TAG, "[onVisibilityChanged] fieldId = %s visible = %s", fieldId, visible)

        for (listener in listeners) {
            listener.onVisibilityChanged(fieldId, visible)
        }
    }

    // ==========================
    // ValueHolder.Listener
    // ==========================

    override fun onValueChanged(fieldId: String, value: Any) {
        for (listener in listeners) {
            listener.onValueChanged(fieldId, value)
        }
    }

    // ==========================================================================================================
    // Получаем переменные по данным из JSON и UI XML
    // ==========================================================================================================
    /**
     * получаем переменную по ключу: сначала ищем поле в описаниях памяти из JSON,
     * иначе среди id полей из UI XML
     */
    override fun getVariable(key: String): Variable? {
        /**
         * [JSON] ищем поле с этим ключом в областях памяти и берем его адресные данные
         */
        for (memoryView in memoryViews ?: emptyList()) {
            // The first memory view in list order that knows the key wins. If none does, the key
            // must exactly match a UI field id, so a key "mode" present only in the XML yields
            // Variable("mode") and an unknown key yields null.
            val field = memoryView.getField(key)
            if (field != null) {
                // A null id, address or region id throws NullPointerException, while blockId,
                // blockSize and size are passed on unchecked.
                return Variable(
                    field.id!!,
                    field.blockId,
                    field.blockSize,
                    field.address!!,
                    memoryView.region!!.id!!,
                    field.size
                )
            }
        }

        /**
         * [UI XML] поле есть только в UI: переменная без адресных данных
         */
        return getFieldIds().firstOrNull { it == key }?.let { Variable(it) }
    }

    /**
     * The search looks for the bitfield whose id equals key inside the field that
     * memoryView.getField(key) returns. For example, with bitfields a (size 3), b (size 2) and c,
     * c has offset 5 and a has offset 0.
     */
    override fun getBitfieldOffset(key: String): Int? {
        /**
         * [JSON] смещение битового поля: сумма размеров "size" предшествующих элементов "bitfields"
         */
        for (memoryView in memoryViews ?: emptyList()) {
            val field = memoryView.getField(key) ?: continue

            var i = 0
            // This continue belongs to the outer loop, so a field with no bitfields list moves the
            // search to the next memory view.
            for (bitfield in field.bitfields ?: continue) {
                // The match is checked before the size is added, so a bitfield's own size never
                // counts toward its offset.
                if (bitfield.id == key) {
                    return i
                }
                // This continue belongs to the inner loop, so a bitfield with a null size adds
                // nothing: with a (null), b (size 2) and c, the offset of c is 2.
                i += bitfield.size ?: continue
            }
        }
        // Null when no view has a bitfield with this id, and also when memory views were never
        // set.
        return null
    }
}
