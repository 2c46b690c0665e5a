/*
 * Hosts the settings screens for one device. It takes deviceId from the intent or from saved
 * state, builds the feature component and, on first creation, places the forms fragment in its
 * container. Its presenter loads the settings and watches availability. The latest XmlSettings is
 * kept so the accept item shows only while the context is dirty. Accepting sends the new values to
 * saveSettings, with unsigned Kotlin numbers turned into int, and both save outcomes end the
 * activity. It also serves its fragments as ToolbarProvider and forwards progress calls to the
 * current PreferenceFragment.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import icepick.Icepick;
import icepick.State;

import java.util.HashMap;
import java.util.Map;

import kotlin.UByte;
import kotlin.UInt;
import kotlin.UShort;

import ru.bravania.app.BravaNiaKt;
import ru.bravania.app.feature.xmlsettings.DaggerXmlSettingsFeatureComponent;
import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureActivityKt;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureComponent;
import ru.bravania.app.locale.LocaleManager;
import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;

public class Gen6SettingsActivity extends MvpActivity<Gen6SettingsView, Gen6SettingsPresenter>
        implements Gen6SettingsView, ToolbarProvider {

    @BindView(R.id.no_network) View networkView;
    @BindView(R.id.device_offline) View deviceOfflineView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Built at the very start of onCreate, before createPresenter needs it.
     */
    public XmlSettingsFeatureComponent featureComponent;
    private Dialog dialog;
    Unbinder unbinder;
    private XmlSettings settings;
    /**
     * Sentinel for a missing device id; onCreate finishes the activity when deviceId still equals
     * it.
     */
    private static final long NULL = -1;
    @State long deviceId = NULL;

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.applyLocale(newBase));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The component and deviceId are set before super.onCreate, because the presenter built
        // there reads both.
        featureComponent = DaggerXmlSettingsFeatureComponent.builder()
                .appComponent(BravaNiaKt.getAppComponent(this))
                .build();

        if (savedInstanceState != null)
            Icepick.restoreInstanceState(this, savedInstanceState);
        else
            deviceId = XmlSettingsFeatureActivityKt.getDeviceId(getIntent());

        super.onCreate(savedInstanceState);

        // Without a device id, the activity ends before any layout is set or settings are loaded.
        if (deviceId == NULL) {
            finish();
            return;
        }

        setContentView(R.layout.activity_settings_gen6);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            Fragment formsView = Gen6FormsFragment.newInstance(deviceId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_settings_gen6, formsView, "Gen6FormsView")
                    .commit();
        }

        getPresenter().loadSettings();
        getPresenter().observeAvailability();
    }

    /**
     * Fragments set their screen title through this method, so the toolbar is updated as well.
     */
    @Override public void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbar.setTitle(title);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override public Gen6SettingsPresenter createPresenter() {
        return featureComponent.getFeatureViewComponentBuilder()
                .deviceId(deviceId)
                .build()
                .buildPresenter();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings_accept, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Until settings arrive, the accept item keeps the visibility it was inflated with.
        if (settings != null) {
            boolean isDirty = settings.getContext().isDirty();
            SLog.v("Gen6SettingsView", "[onPrepareOptionsMenu] dirty: %s", isDirty);
            menu.findItem(R.id.action_accept).setVisible(isDirty);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.action_accept) {
            Map<String, Object> values = settings.getContext().getNewValues();
            Map<String, Object> newValues = new HashMap<>();
            for (String id : values.keySet()) {
                Object newValue = values.get(id);
                // Unsigned Kotlin values are sent as plain integers
                if (newValue instanceof UByte || newValue instanceof UShort || newValue instanceof UInt)
                    newValues.put(id, (int) Long.parseLong(newValue.toString()));
                else
                    newValues.put(id, newValue);
            }
            getPresenter().saveSettings(settings.getDeviceId(), newValues);
        }
        // The event still reaches super after the accept handling.
        return super.onOptionsItemSelected(item);
    }

    @Override public void showSettings(XmlSettings settings) {
        this.settings = settings;
        supportInvalidateOptionsMenu();
    }

    @Override public void showProgress() {
        // Only a PreferenceFragment in the container gets progress calls; any other fragment is
        // ignored.
        Fragment fg = getSupportFragmentManager().findFragmentById(R.id.activity_settings_gen6);
        if (fg instanceof PreferenceFragment)
            ((PreferenceFragment) fg).showProgress();
    }

    @Override public void hideProgress() {
        Fragment fg = getSupportFragmentManager().findFragmentById(R.id.activity_settings_gen6);
        if (fg instanceof PreferenceFragment)
            ((PreferenceFragment) fg).hideProgress();
    }

    @Override public void showNoNetwork() {
        networkView.setVisibility(View.VISIBLE);
    }

    @Override public void hideNoNetwork() {
        networkView.setVisibility(View.GONE);
    }

    @Override public void showDeviceOffline() {
        deviceOfflineView.setVisibility(View.VISIBLE);
    }

    @Override public void hideDeviceOffline() {
        deviceOfflineView.setVisibility(View.GONE);
    }

    @Override public void showError(Throwable e) {
    }

    @Override public void showSettingsSaved() {
        Toast.makeText(getApplicationContext(), R.string.settings_device_saving, Toast.LENGTH_SHORT).show();
        // Finishing right after a successful save closes the settings screens.
        finish();
    }

    @Override public void showSettingsNotSaved(Throwable t) {
        // The dialog cannot be cancelled. Closing it with OK, or through onPause's dismiss, fires
        // the dismiss listener, which finishes the activity.
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.settings_advanced)
                .setMessage(R.string.settings_save_failed)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .setOnDismissListener(di -> finish())
                .show();
    }

    @Override protected void onPause() {
        super.onPause();
        if (dialog != null)
            dialog.dismiss();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to drop the user's unsaved values when the activity goes away.
        getPresenter().dropUserValues();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Fragments reach the toolbar through ToolbarProvider; the multi-select fragment sets its
     * title on it in onCreate.
     */
    @Override public Toolbar getToolbar() {
        return toolbar;
    }
}
