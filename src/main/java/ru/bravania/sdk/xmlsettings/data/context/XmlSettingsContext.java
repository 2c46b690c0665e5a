/*
 * Declares the state one settings screen works on: the forms and memory views it is built from,
 * original values taken from the device, new values entered by the user, and per-field visibility
 * and enabled flags. getValue, getOrigValue and getNewValues read these values by field id.
 * Listener receives value, visibility and enabled changes with the field id they concern.
 */
package ru.bravania.sdk.xmlsettings.data.context;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import ru.bravania.lib.slnet.model.device.Variable;
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView;
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group;

/**
 * Extending HasType lets the context be passed wherever only a type lookup is needed.
 * <p>
 * Declared with getters and setters, so Kotlin callers read and assign forms, memoryViews,
 * fields, fieldIds and newValues as properties.
 */
public interface XmlSettingsContext extends HasType {

    /**
     * Each callback names the field by id, the same id used by getValue, isVisible and isEnabled.
     */
    interface Listener {
        void onValueChanged(String fieldId, Object value);

        void onVisibilityChanged(String fieldId, boolean visible);

        void onEnabledChanged(String fieldId, boolean enabled);
    }

    void setMemoryViews(List<MemoryView> memoryViews);

    void setForms(Forms forms);

    @Deprecated
    void setTypes(Map<String, Type<?>> fieldTypes);

    void putOrigValues(Map<String, Object> values);

    boolean hasOrigValues();

    boolean isVisible(String fieldId);

    boolean isEnabled(String fieldId);

    Map<String, Object> getNewValues();

    void clearNewValues();

    /**
     * The three isDirty forms ask one question at field, group and whole-context scope.
     */
    boolean isDirty(String fieldId);

    boolean isDirty(Group group);

    boolean isDirty();

    void putNewValue(String fieldID, Object value);

    Object getValue(String fieldId);

    Object getOrigValue(String fieldId);

    Forms getForms();

    Group getGroup(String groupName);

    Field getField(String fieldId);

    Collection<String> getFieldIds();

    Map<String, Field> getFields();

    @Override
    Type<?> getType(String fieldId);

    boolean hasOrigValues(List<Field> fields);

    List<MemoryView> getMemoryViews();

    /**
     * Bitfields of a field are laid out one after another in list order, each size bits long.
     */
    Integer getBitfieldOffset(String key);

    Variable getVariable(String key);

    void setVisible(String fieldID, boolean enabled);

    void setEnabled(String fieldID, boolean enabled);

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
