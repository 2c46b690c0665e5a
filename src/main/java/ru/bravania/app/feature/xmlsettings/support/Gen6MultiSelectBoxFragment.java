/*
 * Shows one multi-select field of a device's XML settings as a checkbox list, where each option
 * owns a bit mask within a single integer value. Its state comes from the arguments or from saved
 * state, and deviceId drives presenter creation. Once the view exists it asks the presenter to
 * load settings, and showSettings rebuilds the list. A click toggles that option's bits in value,
 * hands the typed result to the presenter, then refreshes the row and the host's options menu.
 * Checked and modified marks come from comparing masks against value and origValue.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureActivityKt;
import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;

public class Gen6MultiSelectBoxFragment extends MvpPreferenceFragment<Gen6MultiSelectBoxView, Gen6MultiSelectBoxPresenter>
        implements Gen6MultiSelectBoxView {

    /**
     * Argument keys written by newInstance and read back in onCreate on first creation.
     */
    private static final String EXTRA_DEVICE_ID = "ru.gardavex.settings.device.gen6.extra.DEVICE_ID";
    private static final String EXTRA_FIELD_ID = "ru.gardavex.settings.device.gen6.extra.FIELD_ID";
    private static final String EXTRA_FIELD_NAME = "ru.gardavex.settings.device.gen6.extra.FIELD_NAME";
    private static final String EXTRA_VALUE = "ru.gardavex.settings.device.gen6.extra.VALUE";
    private static final String EXTRA_ORIG_VALUE = "ru.gardavex.settings.device.gen6.extra.ORIG_VALUE";

    /**
     * Sentinel for a missing device id; createPresenter rejects it.
     */
    private static final long NULL = -1;

    /**
     * value is the live bit set the user edits, and origValue is the starting bit set used only to
     * mark rows as modified.
     */
    @State long deviceId = NULL;
    @State String fieldId;
    @State String fieldName;
    @State int value;
    @State int origValue;

    private XmlSettingsContext context;
    private Field field;
    /**
     * Options without null entries, in the same order as the checkbox rows, so valuePos can index
     * into it.
     */
    private List<Value> values;

    private ToolbarProvider toolbarProvider;

    /**
     * Packs the five inputs into the argument Bundle, which the framework keeps across recreation.
     */
    public static Gen6MultiSelectBoxFragment newInstance(
            long deviceId, String fieldId, String fieldName, int value, int origValue) {
        Gen6MultiSelectBoxFragment fragment = new Gen6MultiSelectBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_DEVICE_ID, deviceId);
        bundle.putString(EXTRA_FIELD_ID, fieldId);
        bundle.putString(EXTRA_FIELD_NAME, fieldName);
        bundle.putInt(EXTRA_VALUE, value);
        bundle.putInt(EXTRA_ORIG_VALUE, origValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ToolbarProvider, or this cast throws ClassCastException.
        this.toolbarProvider = (ToolbarProvider) activity;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // On first creation the fields come from the arguments. After recreation Icepick restores
        // them instead, so value keeps the user's toggles rather than the original argument.
        if (savedInstanceState == null) {
            // A missing id falls back to NULL, which createPresenter turns into an
            // IllegalArgumentException.
            deviceId = getArguments().getLong(EXTRA_DEVICE_ID, NULL);
            fieldId = getArguments().getString(EXTRA_FIELD_ID);
            fieldName = getArguments().getString(EXTRA_FIELD_NAME);
            value = getArguments().getInt(EXTRA_VALUE);
            origValue = getArguments().getInt(EXTRA_ORIG_VALUE);
            toolbarProvider.getToolbar().setTitle(fieldName);
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
        // Fields are filled before super.onCreate, so they are already set for the later lifecycle
        // steps, createPresenter included.
        super.onCreate(savedInstanceState);
    }

    @Override public Gen6MultiSelectBoxPresenter createPresenter() {
        if (deviceId == NULL)
            throw new IllegalArgumentException("Invalid deviceId: " + deviceId);
        // The presenter comes from the feature component's multi-select subcomponent, seeded with
        // this fragment's deviceId.
        return XmlSettingsFeatureActivityKt.getFeatureComponent(getActivity())
                .getMultiselectBoxViewComponentBuilder()
                .deviceId(deviceId)
                .build()
                .buildPresenter();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(fieldName);
        getPresenter().loadSettings();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Applies fieldName as the title again whenever the fragment becomes visible after
            // being hidden.
            getActivity().setTitle(fieldName);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override public void showSettings(XmlSettings settings) {
        this.context = settings.getContext();
        // The adapter is cleared first, so repeated calls rebuild the list rather than append to
        // it.
        getAdapter().clear();

        field = context.getField(fieldId);
        // Any missing link from field to option list means this is not a multi-select field, so
        // the screen shows a toast and leaves via the back stack.
        if (field == null
                || field.getWidget() == null
                || field.getWidget().getMultiSelectBox() == null
                || field.getWidget().getMultiSelectBox().getValues() == null) {
            Toast.makeText(getContext(), "It is not a MultiSelectBox field", Toast.LENGTH_SHORT).show();
            getFragmentManager().popBackStack();
            return;
        }
        // The copy keeps the model's list untouched, and removeAll drops every null entry, so list
        // indexes line up with checkbox rows.
        values = new ArrayList<>(field.getWidget().getMultiSelectBox().getValues());
        values.removeAll(Collections.singleton(null));

        if (field.getTooltip() != null) {
            // The tooltip becomes an extra first row, which valuePos skips.
            PreferenceFragment.PreferenceItem divider = new PreferenceFragment.PreferenceItem();
            divider.setSummary(field.getTooltip());
            getAdapter().addItem(divider);
        }

        for (Value gen6Value : values) {
            if (gen6Value == null)
                continue;

            int valueMask = gen6Value.getStoredValue();
            // With value 0b0101, origValue 0b0001 and mask 0b0100, the row is checked, and it is
            // modified because 0b0100 differs from 0b0000.
            boolean checked = isChecked(valueMask);
            boolean modified = isDirty(valueMask);
            SLog.v(TAG, "[showSettings] mask: %s, checked: %s, dirty: %s, name: %s",
                    valueMask, checked, modified, gen6Value.getName());

            PreferenceFragment.CheckboxPreferenceItem checkBoxItem = new PreferenceFragment.CheckboxPreferenceItem();
            checkBoxItem.setKey(gen6Value.getName());
            checkBoxItem.setTitle(gen6Value.getName());
            checkBoxItem.setChecked(checked);
            checkBoxItem.setModified(modified);
            getAdapter().addItem(checkBoxItem);
            // Every checkbox is followed by a divider, which is why valuePos halves the position.
            getAdapter().addPreferenceDivider();
        }

    }

    @Override public void showError(Throwable e) {
        // Only a toast is shown, and the fragment stays open.
        Toast.makeText(getContext(), "Failed to load settings", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = valuePos(position);
        if (pos == -1)
            return;

        int valueMask = values.get(pos).getStoredValue();
        boolean oldChecked = isChecked(valueMask);
        SLog.v(TAG, "[onItemClick] position: %s, mask: %s, checked: %s", pos, valueMask, oldChecked);
        // A checked mask is cleared with AND NOT, an unchecked one is set with OR. With value 0b0101:
        // mask 0b0100 gives 0b0001, and mask 0b0010 gives 0b0111.
        int newValue = oldChecked ? value & ~valueMask : value | valueMask;
        SLog.v(TAG, "[onItemClick] newValue: %s", newValue);
        // context converts the raw int into the field's declared type before it is stored as the
        // user value.
        Object typedNewValue = context.getType(fieldId).valueOf(newValue);
        SLog.v(TAG, "[onItemClick] typedNewValue: %s", typedNewValue);
        getPresenter().putUserValue(fieldId, typedNewValue);
        // value changes before updateUI, so isChecked and isDirty see the new bits.
        value = newValue;
        updateUI(position);
    }

    // Maps an adapter position to a value index: an optional tooltip item comes first,
    // and every value item is followed by a divider.
    private int valuePos(int position) {
        boolean hasTooltip = field != null && field.getTooltip() != null;
        if (hasTooltip && position == 0) return -1;
        if (hasTooltip) position--;
        // With a tooltip, rows are tooltip, value 0, divider, value 1, and so on; position 3
        // becomes 2, then 1, the second option.
        return position / 2;
    }

    /**
     * Recomputes the checked and modified state of the clicked row only. It assumes that adapter
     * row is a CheckboxPreferenceItem.
     */
    private void updateUI(int position) {
        int pos = valuePos(position);
        if (pos == -1)
            return;

        int valueMask = values.get(pos).getStoredValue();
        boolean checked = isChecked(valueMask);
        boolean modified = isDirty(valueMask);
        PreferenceFragment.CheckboxPreferenceItem checkBoxItem =
                (PreferenceFragment.CheckboxPreferenceItem) getAdapter().getItem(position);
        checkBoxItem.setChecked(checked);
        checkBoxItem.setModified(modified);
        getAdapter().notifyDataSetChanged();
        // Rebuilding the host's menu lets the activity show or hide its accept item from the
        // context's dirty state.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private boolean isChecked(int value) {
        // Any shared bit counts as checked: mask 0b0110 with value 0b0010 is checked.
        return (value & this.value) != 0;
    }

    private boolean isDirty(int value) {
        // Compares only the mask's bits in the current and the original value: with value 0b0111,
        // origValue 0b0101 and mask 0b0010, 0b0010 differs from 0b0000, so the row is modified.
        return (this.value&value) != (value&origValue);
    }

}
