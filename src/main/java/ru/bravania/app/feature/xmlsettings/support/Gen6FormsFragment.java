/*
 * Shows a device's settings as a list with one category row per form and one row for each group
 * inside it. A group row is flagged as modified when the settings context marks that group dirty.
 * deviceId comes from the arguments set by newInstance on first creation, or from saved state
 * after recreation, and it must be set before the presenter is built. The presenter loads settings
 * once the view exists and calls back into showSettings. Tapping a group row opens a group screen
 * over this list.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import icepick.Icepick;

import java.util.Iterator;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureActivityKt;
import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Form;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;

/**
 * A fragment for showing GEN 6 device settings.
 * <p>
 * The fragment is designed to show categories of forms and groups inside them.
 */
public class Gen6FormsFragment
        extends MvpPreferenceFragment<Gen6FormsView, Gen6FormsPresenter>
        implements Gen6FormsView {

    /**
     * Argument key written by newInstance and read in onCreate on first creation.
     */
    private static final String EXTRA_DEVICE_ID = "ru.gardavex.settings.device.gen6.extra.DEVICE_ID";

    /**
     * Sentinel meaning no device id was supplied; createPresenter rejects it.
     */
    private static final long NULL = -1;

    private ToolbarProvider toolbarProvider;

    /**
     * Package-private so the Bundle state saver can read and write it directly.
     */
    long deviceId = NULL;

    public static Fragment newInstance(long deviceId) {
        Fragment fragment = new Gen6FormsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_DEVICE_ID, deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ToolbarProvider, or this cast throws
        // ClassCastException. The toolbar is used later in onViewCreated and onHiddenChanged.
        toolbarProvider = (ToolbarProvider) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read only on first creation; after recreation the saved value is restored
        // instead. Both happen before super.onCreate, so deviceId is already set if the base class
        // builds the presenter there.
        if (null == savedInstanceState) {
            deviceId = getArguments().getLong(EXTRA_DEVICE_ID, NULL);
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarProvider.getToolbar().setTitle(R.string.settings_advanced);

        // Settings are requested only after the view exists, because loadSettings calls
        // showProgress on the view at once.
        getPresenter().loadSettings();
    }

    @Override
    public Gen6FormsPresenter createPresenter() {
        // Fails fast when no device id reached the fragment, for example when the arguments lack
        // the key and getLong falls back to NULL.
        if (deviceId == NULL) {
            throw new IllegalArgumentException("Invalid deviceId: " + deviceId);
        }

        // The device id is passed into the feature component's builder, so the presenter is bound
        // to this one device.
        return XmlSettingsFeatureActivityKt.getFeatureComponent(getActivity())
                .getFormsViewComponentBuilder()
                .deviceId(deviceId)
                .build()
                .buildPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores deviceId after the superclass has written its own state.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void showSettings(XmlSettings settings) {
        SLog.d(TAG, "[showSettings] settings: %s", settings);

        XmlSettingsContext context = settings.getContext();

        Iterator<Form> iterator = context.getForms()
                .getForms()
                .iterator();

        // The adapter is cleared first because each settings emission rebuilds the whole list.
        getAdapter().clear();

        // Two forms holding two groups and one group fill the adapter with nine rows: category,
        // group, divider, group, divider, category divider, category, group, divider.
        while (iterator.hasNext()) {
            Form form = iterator.next();

            PreferenceFragment.CategoryItem item = new PreferenceFragment.CategoryItem(form.getId(), form.getName());
            getAdapter().addItem(item);

            for (Group group : form.getGroups()) {
                PreferenceFragment.PreferenceItem preferenceItem = new PreferenceFragment.PreferenceItem();
                preferenceItem.setTitle(group.getName());
                // The modified flag shows whether the settings context reports the group as dirty.
                preferenceItem.setModified(context.isDirty(group));

                getAdapter().addItem(preferenceItem);
                getAdapter().addPreferenceDivider();
            }

            // Category dividers go only between forms, never after the last one.
            if (iterator.hasNext()) {
                getAdapter().addCategoryDivider();
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are only logged here; nothing is shown to the user.
        SLog.e(TAG, "[showError] e: %s", throwable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Resets the title when this list becomes visible again, for example after the group
        // screen is popped from the back stack.
        if (!hidden) {
            toolbarProvider.getToolbar().setTitle(R.string.settings_advanced);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PreferenceFragment.PreferenceItem item = (PreferenceFragment.PreferenceItem) getAdapter().getItem(position);
        // The row title, which is the group's name, is passed on as the group identifier.
        String groupId = item.getTitle();
        Fragment fragment = Gen6GroupFragment.newInstance(deviceId, groupId);

        // This fragment is hidden rather than replaced, and the transaction is added to the back
        // stack. Pressing back removes the group screen and shows this list again, which triggers
        // onHiddenChanged.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        ru.bravania.app.R.anim.slide_in_right,
                        ru.bravania.app.R.anim.slide_out_left,
                        ru.bravania.app.R.anim.slide_in_left,
                        ru.bravania.app.R.anim.slide_out_right)
                .hide(this)
                .add(R.id.activity_settings_gen6, fragment, "Gen6GroupView")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PreferenceFragment.PreferenceItem item = (PreferenceFragment.PreferenceItem) getAdapter().getItem(position);
        String title = item.getTitle();
        Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
