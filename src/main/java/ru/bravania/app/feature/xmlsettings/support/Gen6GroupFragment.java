/*
 * Shows one named group of a device's XML settings as a list of preference rows and lets the user
 * edit each value in a dialog or a child screen. The device id and group name come from the
 * arguments on a fresh start and from saved state after recreation, and both must be set before
 * the presenter is built. When settings arrive, showSettings caches the context and the group,
 * then builds one row per field, keyed by field id. A click looks the field up by that key, picks
 * the editor by widget class and passes the typed result to the presenter through putUserValue.
 * Summaries, checked states and row flags all read from the cached context.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import icepick.Icepick;
import icepick.State;

import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.UByte;
import kotlin.UInt;
import kotlin.UShort;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureActivityKt;
import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext;
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ComboBox;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.DayOfWeek;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.HasValues;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.LineEdit;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.MultiSelectBox;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartComboBox;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;

public class Gen6GroupFragment extends MvpPreferenceFragment<Gen6GroupView, Gen6GroupPresenter>
        implements Gen6GroupView {

    /**
     * Argument keys written by newInstance and read back in onCreate only on a fresh start.
     */
    private static final String EXTRA_DEVICE_ID = "ru.gardavex.settings.device.gen6.extra.DEVICE_ID";
    private static final String EXTRA_NAME = "ru.gardavex.settings.device.gen6.extra.NAME";

    /**
     * Sentinel for an unset deviceId; createPresenter refuses to build a presenter while deviceId
     * still equals it.
     */
    private static final long NULL = -1;
    private static final int TRUE = 1;
    private static final int FALSE = 0;

    /**
     * Separators that fillMultiSelectBox and fillDayOfWeek use when joining the names of selected
     * values.
     */
    private static final String CR = "\n";
    private static final String DASH = "-";
    private static final String SPACE = " ";

    /**
     * Prefix tested in getInputType: any edit pattern that begins with a digit class gets a
     * numeric keyboard.
     */
    private static final String DIGIT_REGEXP = "^[0-9]";
    /**
     * Edit patterns accept partial input while typing, such as a lone '+' or '*'. The save
     * patterns demand the complete form: a '+' with 6 to 19 digits, or a USSD code of 1 to 8
     * characters ending in '#'. getInputType compares the edit patterns with these constants for
     * equality.
     */
    private static final String PHONE_EDIT_REGEXP = "^(\\+[0-9]{0,19})?$";
    private static final String PHONE_SAVE_REGEXP = "^(\\+[0-9]{6,19})?$";
    private static final String USSD_EDIT_REGEXP = "^([#*][0-9,\\*]{0,8}#?)?$";
    private static final String USSD_SAVE_REGEXP = "^([#*][0-9,\\*]{1,8}#)?$";

    public static Gen6GroupFragment newInstance(long deviceId, String groupName) {
        Gen6GroupFragment f = new Gen6GroupFragment();

        Bundle args = new Bundle();
        args.putLong(EXTRA_DEVICE_ID, deviceId);
        args.putString(EXTRA_NAME, groupName);
        f.setArguments(args);

        return f;
    }

    /**
     * Kept across recreation through the Icepick state class; onCreate restores both before
     * super.onCreate runs.
     */
    @State
    long deviceId = NULL;
    @State
    String groupName;

    /**
     * Set by showSettings and read by click handling and summaries, so they are null until the
     * first settings arrive.
     */
    private Group group;
    private XmlSettingsContext context;
    private ToolbarProvider toolbarProvider;
    /**
     * Last dialog shown; dismissDialog closes it before a new one opens and when the fragment
     * pauses.
     */
    private Dialog dialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement ToolbarProvider, otherwise this cast throws
        // ClassCastException.
        toolbarProvider = (ToolbarProvider) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read only on a fresh start, and the toolbar title is set only in that
        // case; after recreation the restored state is used instead.
        if (savedInstanceState == null) {
            deviceId = getArguments().getLong(EXTRA_DEVICE_ID, NULL);
            groupName = getArguments().getString(EXTRA_NAME);
            toolbarProvider.getToolbar().setTitle(groupName);
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set on every view creation and again in onHiddenChanged, because editing a
        // MultiSelectBox hides this fragment behind another one.
        getActivity().setTitle(groupName);
        getPresenter().loadSettings();
    }

    @Override
    public Gen6GroupPresenter createPresenter() {
        // Fails fast when the fragment was not built through newInstance or its arguments were
        // lost, rather than building a presenter for device -1.
        if (deviceId == NULL) {
            throw new IllegalArgumentException("Invalid deviceId: " + deviceId);
        }
        if (groupName == null) {
            throw new IllegalArgumentException("groupName is null");
        }
        // The presenter comes from the activity's feature component, bound to this device id and
        // group name.
        return XmlSettingsFeatureActivityKt.getFeatureComponent(getActivity())
                .getGroupViewComponentBuilder()
                .deviceId(deviceId)
                .groupName(groupName)
                .build()
                .buildPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().setTitle(groupName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    // Gen6GroupView

    @Override
    public void showSettings(XmlSettings settings) {
        SLog.v(Gen6GroupView.TAG, "[showSettings] settings: %s", settings);
        context = settings.getContext();
        group = context.getGroup(groupName);
        // The list is rebuilt from scratch on each delivery, so repeated calls do not add
        // duplicate rows.
        getAdapter().clear();
        for (Field field : group.getFields()) {
            // Null fields and fields without a widget are skipped silently; a field that
            // createPreference rejects gets a short toast instead.
            if (( field != null ) && (field.getWidget() != null)) {
                PreferenceItem pref = createPreference(field);
                if (pref != null) {
                    // The key is the field id, which onItemClick passes to findField to map a
                    // clicked row back to its field.
                    pref.setKey(field.getId());
                    pref.setTitle(field.getName());
                    update(pref, field);
                    getAdapter().addItem(pref);
                    getAdapter().addPreferenceDivider();
                } else {
                    Toast.makeText(getActivity(), "Could not create Pref for " + field.getId(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable t) {
        SLog.e(Gen6GroupView.TAG, "[showError] e: %s", t);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PreferenceItem preference = (PreferenceItem) getAdapter().getItem(position);
        Field field = findField(preference.getKey());

        if (( field == null ) || (field.getWidget() == null)) {
            return;
        }

        // The type converts raw stored values and edited text into the value form the presenter
        // stores.
        Type type = context.getType(field.getId());
        Object widget = field.getWidget().get();

        if (widget instanceof ComboBox) {
            final ComboBox comboBox = (ComboBox) widget;
            String[] items = getNames(comboBox.getValues());
            dismissDialog();
            // Item positions follow getValues, so which picks the Value whose stored integer is
            // converted and sent; tapping the second item sends the second Value's stored value.
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(preference.getTitle())
                    .setItems(items, (dialog, which) -> {
                        Integer value = comboBox.getValues().get(which).getStoredValue();
                        Object userValue = type.valueOf(value);
                        getPresenter().putUserValue(field.getFieldID(), userValue);
                    })
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else if (widget instanceof CheckBox) {
            final CheckBox checkBox = (CheckBox) widget;
            SwitchPreferenceItem switchPreference = (SwitchPreferenceItem) preference;

            final Value onValue = checkBox.findOn();
            final Value offValue = checkBox.findOff();

            // A checkbox needs both an on value and an off value to map the new state; if either
            // is missing, nothing changes.
            if ((onValue == null) || (offValue == null)) {
                SLog.e(TAG, "[onItemClick] broken checkBox: %s", checkBox);
                return;
            }

            // The switch flips in the list at once, then the stored value of the new state (on
            // when checked, off when not) goes to the presenter.
            boolean checked = !switchPreference.isChecked();
            switchPreference.setChecked(checked);

            Object userValue = type.valueOf(checked ? onValue.getStoredValue() : offValue.getStoredValue());
            getPresenter().putUserValue(field.getFieldID(), userValue);
        } else if (widget instanceof MultiSelectBox) {
            final MultiSelectBox multiSelectBox = (MultiSelectBox) widget;
            Object value = context.getValue(field.getId());
            Object origValue = context.getOrigValue(field.getId());
            SLog.w(TAG, "[onItemClick] multiSelectBox origValue = %s value = %s", origValue, value);
            // Editing a bitmask needs a numeric current value; both the current value and the
            // original value are passed to the child screen.
            if (isNumber(value)) {
                Gen6MultiSelectBoxFragment fragment = Gen6MultiSelectBoxFragment.newInstance(
                        deviceId, field.getFieldID(), field.getName(), getNumber(value), getNumber(origValue));
                // This fragment is hidden, not removed, and the transaction goes on the back
                // stack, so Back returns to the same list and onHiddenChanged restores the title.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                ru.bravania.app.R.anim.slide_in_right, ru.bravania.app.R.anim.slide_out_left,
                                ru.bravania.app.R.anim.slide_in_left, ru.bravania.app.R.anim.slide_out_right)
                        .hide(this)
                        .add(R.id.activity_settings_gen6, fragment, "Gen6MltSlctBoxView")
                        .addToBackStack(null)
                        .commit();
            } else {
                Toast.makeText(getContext(), R.string.settings_gen6_no_value, Toast.LENGTH_SHORT).show();
            }
        } else if (widget instanceof SmartSlider) {
            SmartSlider slider = (SmartSlider) widget;
            Object value = context.getValue(field.getId());
            if (isNumber(value)) {
                // The slider starts at the current numeric value; only OK reads its value and
                // sends it, and Cancel discards it.
                final SliderController sliderController = new SliderController(
                        view.getContext(), field.getWidget().getSmartSlider(),
                        getNumber(value), field.getTooltip());
                dismissDialog();
                dialog = new AlertDialog.Builder(getContext())
                        .setTitle(preference.getTitle())
                        .setView(sliderController.getView())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            Integer sliderValue = sliderController.getValue();
                            Object userValue = type.valueOf(sliderValue);
                            getPresenter().putUserValue(field.getFieldID(), userValue);
                        })
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                Toast.makeText(getContext(), R.string.settings_gen6_no_value, Toast.LENGTH_SHORT).show();
            }
        } else if (widget instanceof LineEdit) {
            LineEdit lineEdit = (LineEdit) widget;
            View content = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.settings_widget_line_edit, parent, false);
            final EditText editText = content.findViewById(android.R.id.edit);
            String summary = preference.getSummary();
            // The editor opens prefilled with the row's summary, which for a LineEdit is the
            // value's text, with the cursor placed at its end.
            if (summary != null) {
                editText.setText(summary);
                editText.setSelection(summary.length());
            }
            String editRegExp = lineEdit.getEditRegExp();
            // Without an edit pattern there is no filter and the input type stays at its default.
            // A pattern that fails to compile gives no filter but still sets the keyboard type.
            if (editRegExp != null) {
                InputFilter inputFilter = createInputFilter(editRegExp);
                if (inputFilter != null) {
                    editText.setFilters(new InputFilter[]{inputFilter});
                }
                editText.setInputType(getInputType(editRegExp));
            }
            dismissDialog();
            // OK gets a null listener here and its real one in onShow, because the button exists
            // only once the dialog is shown, and a listener set directly on it replaces the
            // builder's handling that closes the dialog.
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(preference.getTitle())
                    .setView(content)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            dialog.setOnShowListener(dialog -> {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(view1 -> {
                    String saveRegExp = lineEdit.getSaveRegExp();
                    // Text is trimmed before the checks, so '  +123  ' is tested as '+123'. Empty
                    // text is always refused, even though both the phone and the USSD save
                    // patterns accept an empty string.
                    String text = editText.getText().toString().trim();
                    // Если значение ввели некорректно, то не закрываем диалог.
                    if (text.isEmpty() || (saveRegExp != null && !text.matches(saveRegExp))) {
                        Toast.makeText(getContext(), R.string.incorrect_value, Toast.LENGTH_SHORT).show();
                    } else {
                        // Only valid text reaches the type conversion, and dismiss is called here
                        // because the button no longer closes the dialog on its own.
                        Object userValue = type.valueOf(text);
                        getPresenter().putUserValue(field.getFieldID(), userValue);
                        dialog.dismiss();
                    }
                });
            });
            dialog.show();
        }
    }

    /**
     * Kotlin unsigned boxes are not java.lang.Number, so they go through their decimal string. A
     * UInt keeps its 32 bits, so one above Integer.MAX_VALUE, such as 4294967295, becomes a
     * negative int. Any other value must be a Number, as isNumber checks first.
     */
    private int getNumber(Object value) {
        if (value instanceof UByte) {
            return Integer.parseInt(((UByte) value).toString());
        } else if (value instanceof UShort) {
            return Integer.parseInt(((UShort) value).toString());
        } else if (value instanceof UInt) {
            return (int) Long.parseLong(((UInt) value).toString());
        }
        return ((Number) value).intValue();
    }

    /**
     * Kotlin unsigned boxes count as numbers too, since they do not extend Number; getNumber
     * relies on this check having passed.
     */
    private boolean isNumber(Object value) {
        if (value instanceof Number) {
            return true;
        } else if (value instanceof UByte) {
            return true;
        } else if (value instanceof UShort) {
            return true;
        } else if (value instanceof UInt) {
            return true;
        }
        return false;
    }

    private static int getInputType(String editRegExp) {
        // Phone and USSD edit patterns get a phone keypad. A pattern starting with '^[0-9]', such
        // as '^[0-9]{0,3}$', gets a number keyboard. Anything else gets plain text with
        // suggestions turned off.
        if (PHONE_EDIT_REGEXP.equals(editRegExp) || USSD_EDIT_REGEXP.equals(editRegExp)) {
            return InputType.TYPE_CLASS_PHONE;
        } else if (editRegExp.startsWith(DIGIT_REGEXP)) {
            return InputType.TYPE_CLASS_NUMBER;
        }
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    /**
     * Returns a filter that previews each edit and rejects it when the resulting text would not
     * fully match editRegExp. Returns null, after logging and reporting the error, when the
     * pattern does not compile.
     */
    private InputFilter createInputFilter(String editRegExp) {
        try {

            Pattern mPattern = Pattern.compile(editRegExp);

            return (source, start, end, dest, dstart, dend) -> {
                // An empty source is a deletion, which is let through unchecked, so deletions are
                // never blocked.
                if (source.equals("")) {
                    return null;
                }

                // Builds the text as it would be after the edit: dest with its span from dstart to
                // dend replaced by the new characters. Typing 'a' after '+12' gives '+12a', which
                // fails the phone edit pattern, so the empty string is returned and the keystroke
                // is dropped; returning null keeps the edit as typed.
                StringBuilder input = new StringBuilder(dest);
                input = input.replace(dstart, dend, source.subSequence(start, end).toString());

                if (!mPattern.matcher(input).matches()) {
                    return "";
                }
                return null;
            };

        } catch (Throwable e) {
            SLog.e(Gen6GroupView.TAG, "[createInputFilter] failed(%s): %s ", editRegExp, e);
            SLog.report(e);
            return null;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long click only shows the row's full title; returning true consumes the event so no
        // click follows.
        PreferenceItem preference = (PreferenceItem) getAdapter().getItem(position);
        Toast.makeText(view.getContext(), preference.getTitle(), Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open editor so it does not stay shown over a paused screen; any input not yet
        // confirmed is lost.
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refreshes one row from the cached context: the summary text, the checked state for switch
     * rows, and the modified, enabled and visible flags.
     */
    private void update(PreferenceItem preference, Field field) {
        preference.setSummary(getSummary(field));
        if (preference instanceof CompoundPreferenceItem) {
            Type type = context.getType(field.getFieldID());
            Object value = context.getValue(field.getFieldID());
            // With no type or no value, setChecked is not called. Otherwise the row is checked
            // only when the value equals a Value of class On, and unchecked when no Value matches.
            if (( type != null ) && (value != null)) {
                value = type.valueOf(value);
                Object widget = field.getWidget().get();
                if (widget instanceof HasValues) {
                    Value v = findValue((HasValues) widget, type, value);
                    boolean checked = ( v instanceof On );
                    ((CompoundPreferenceItem) preference).setChecked(checked);
                }
            }
        }
        preference.setModified(context.isDirty(field.getId()));
        preference.setEnabled(context.isEnabled(field.getId()));
        preference.setVisible(context.isVisible(field.getId()));
    }

    /**
     * Picks the row class by widget: a switch for CheckBox, a plain row for the other known
     * widgets, and null for invalid fields or unknown widgets.
     */
    private PreferenceItem createPreference(Field field) {
        if (!isValid(field)) {
            return null;
        }
        Object widget = field.getWidget().get();
        if (widget instanceof LineEdit) {
            return new PreferenceItem();
        } else if (widget instanceof CheckBox) {
            return new SwitchPreferenceItem();
        } else if (widget instanceof SmartSlider) {
            return new PreferenceItem();
        } else if (widget instanceof ComboBox) {
            return new PreferenceItem();
        } else if (widget instanceof SmartComboBox) {
            return new PreferenceItem();
        } else if (widget instanceof MultiSelectBox) {
            return new PreferenceItem();
        }
        return null;
    }

    /**
     * Logs and rejects a field that lacks a field id, a widget or a type in the context;
     * createPreference and getSummary both call it first.
     */
    private boolean isValid(Field field) {
        if (field == null) {
            SLog.e(Gen6GroupView.TAG, "field is null");
            return false;
        }
        if (field.getFieldID() == null) {
            SLog.e(Gen6GroupView.TAG, "fieldId is null");
            return false;
        }
        final String id = field.getId();
        if (field.getWidget() == null) {
            SLog.e(Gen6GroupView.TAG, "No widget for '%s'", id);
            return false;
        }
        if (context.getType(id) == null) {
            SLog.e(Gen6GroupView.TAG, "No type for '%s'", id);
            return false;
        }
        return true;
    }

    private String getSummary(Field field) {
        if (!isValid(field)) {
            return null;
        }
        Type type = context.getType(field.getId());
        Object value = context.getValue(field.getId());
        // Without a value the row has no summary; with one, the value is converted through the
        // type before the widget decides how to show it.
        if (value == null) {
            SLog.i(Gen6GroupView.TAG, "No value for '%s'", field.getFieldID());
            return null;
        }
        value = type.valueOf(value);
        Object widget = field.getWidget().get();
        if (widget instanceof LineEdit) {
            return value.toString();
        } else if (widget instanceof CheckBox) {
            // CheckBox rows show the field's tooltip, not the value.
            return field.getTooltip();
        } else if (widget instanceof SmartSlider) {
            return getSummary((SmartSlider) widget, value);
        } else if (widget instanceof ComboBox) {
            return getSummary((HasValues) widget, type, value);
        } else if (widget instanceof SmartComboBox) {
            return getSummary((HasValues) widget, type, value);
        } else if (widget instanceof MultiSelectBox) {
            return getSummary((MultiSelectBox) widget, value);
        }
        return null;
    }

    /**
     * Scales the stored number by the slider's multiplier and formats it for the default locale,
     * so a stored 150 with multiplier 10 shows as '1,500' in an English locale. A non-numeric
     * value is shown as its plain text.
     */
    private String getSummary(SmartSlider slider, Object value) {
        if (isNumber(value)) {
            return NumberFormat.getNumberInstance().format(getNumber(value) * slider.getMultiValue());
        }
        return value.toString();
    }

    private String getSummary(HasValues hasValues, Type<?> type, Object value) {
        Value selectedValue = findValue(hasValues, type, value);
        if (selectedValue == null) {
            return null;
        }
        return selectedValue.getName();
    }

    /**
     * Each stored value is converted through the same type before equals, so a match needs both
     * the same number and the same boxed class. The first matching Value wins, and null means none
     * matched.
     */
    private Value findValue(HasValues hasValues, Type<?> type, Object value) {
        for (Value v : hasValues.getValues()) {
            Object typedStoredValue = type.valueOf(v.getStoredValue());
            if (typedStoredValue.equals(value)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Treats the value as a bitmask and lists the names of the Values whose bits are set: with
     * value 5 and Values storing 1, 2 and 4, the first and third names are listed. Days of the
     * week go on one line, separated by two spaces; other boxes get one '- name' line each.
     * Trimming drops the trailing separator, and no set bits gives null.
     */
    private String getSummary(MultiSelectBox multiSelectBox, Object typedValue) {
        if (!isNumber(typedValue)) {
            SLog.v(Gen6GroupView.TAG, "[getSummary] typedValue is not a number(multiSelectBox): %s", typedValue);
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        int value = getNumber(typedValue);
        for (Value currentValue : multiSelectBox.getValues()) {
            int currentBit = currentValue.getStoredValue();
            if (!isChecked(value, currentBit)) {
                continue;
            }
            if (multiSelectBox instanceof DayOfWeek) {
                fillDayOfWeek(currentValue.getName(), buffer);
            } else {
                fillMultiSelectBox(currentValue.getName(), buffer);
            }
        }
        String s = buffer.toString().trim();
        if (s.isEmpty()) {
            return null;
        }
        return s;
    }

    private void fillMultiSelectBox(String currentValue, StringBuilder buffer) {
        // - full message
        buffer.append(DASH)
                .append(SPACE)
                .append(currentValue)
                .append(CR);
    }

    private void fillDayOfWeek(String currentValue, StringBuilder buffer) {
        // Пн Вт Ср Чт Пт Сб Вс
        buffer.append(currentValue)
                .append(SPACE)
                .append(SPACE);
    }

    private String[] getNames(List<Value> values) {
        // A null list gives a null array rather than an empty one.
        if (values == null) {
            return null;
        }
        String[] names = new String[values.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = values.get(i).getName();
        }
        return names;
    }

    /**
     * Linear search by field id; returns null when the key no longer names a field of the cached
     * group.
     */
    private Field findField(String key) {
        for (Field field : group.getFields()) {
            if (field.getId().equals(key)) {
                return field;
            }
        }
        return null;
    }

    /**
     * True when any bit of currentBit is set in value, so a Value storing several bits counts as
     * checked if even one of them is set.
     */
    private boolean isChecked(int value, int currentBit) {
        return (value & currentBit) != 0;
    }
}
