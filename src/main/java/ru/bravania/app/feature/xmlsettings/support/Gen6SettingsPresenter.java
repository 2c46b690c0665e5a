/*
 * Fetches the device's settings structure when a view attaches. On request, it saves edited values
 * for a device or drops user values. Saving wraps the raw map in TypedVariables, shows progress
 * and subscribes to the interactor's save call. It then switches to uiScheduler, so the callbacks
 * that hide progress and report success or failure to the view run there. The deviceId,
 * settingsInteractor and uiScheduler it uses are handed to the base class by the constructor.
 */
package ru.bravania.app.feature.xmlsettings.support;

import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Inject;

import ru.bravania.lib.log.SLog;
import ru.bravania.lib.slnet.model.device.TypedVariables;
import ru.bravania.sdk.common.network.NetworkManager;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public class Gen6SettingsPresenter extends Gen6AbstractPresenter<Gen6SettingsView> {

    private static final String TAG = "Gen6SettingsPresenter";

    private static final int ID_SAVE_VARS = 1;

    @Inject
    public Gen6SettingsPresenter(
            long deviceId,
            NetworkManager networkManager,
            XmlSettingsInteractor settingsInteractor,
            Scheduler uiScheduler) {
        super(deviceId, settingsInteractor, uiScheduler);
    }

    @Override
    public void attachView(Gen6SettingsView view) {
        super.attachView(view);

        SLog.d(TAG, "[attachView] fetch device_id: %s", deviceId);
        settingsInteractor.fetchStructure(deviceId);
    }

    /**
     * Собирает значения в {@link TypedVariables} и сохраняет их для устройства
     */
    void saveSettings(
            Long deviceId,
            Map<String, Object> vars) {

        SLog.v(TAG, "[saveSettings] deviceId: %s, values: %s", deviceId, vars);

        // Progress is shown before subscribing, and both callbacks below hide it, so it is cleared
        // whether the save completes or fails.
        getView().showProgress();
        TypedVariables variables = new TypedVariables(vars);
        // The subscription goes to the base class under ID_SAVE_VARS, and observeOn(uiScheduler)
        // makes both callbacks run on the UI scheduler, where the view is touched. The id saved
        // for is this method's argument, which shadows the constructor's id; longValue() throws
        // NullPointerException if it is null.
        add(
                ID_SAVE_VARS,
                settingsInteractor.saveVariables(deviceId.longValue(), variables)
                        .observeOn(uiScheduler)
                        .subscribe(
                                () -> {
                                    SLog.v(TAG, "[saveSettings] completed[%s]", deviceId);
                                    getView().hideProgress();
                                    getView().showSettingsSaved();
                                },
                                e -> {
                                    SLog.e(TAG, "[saveSettings] failed[%s]: %s", deviceId, e);
                                    getView().hideProgress();
                                    getView().showSettingsNotSaved(e);
                                }));
    }

    /**
     * Сбрасывает пользовательские значения
     */
    void dropUserValues() {
        SLog.v(TAG, "[dropUserValues] no args");
        // Passes no device id; which values are dropped is up to the interactor.
        settingsInteractor.dropUserValues();
    }

    /**
     * Supplies this class's log tag to the base presenter.
     */
    @Override
    protected String tag() {
        return TAG;
    }
}
