/*
 * Base presenter for the settings screens of one device. It subscribes to the interactor's
 * connection and settings streams for deviceId, moves their results onto uiScheduler and turns
 * them into progress, settings or error calls on the attached view. Subclasses supply tag() for
 * log lines and may override the two package-private hooks that run around each settings emission.
 * loadSettings shows progress before it subscribes, and each emission or error hides it again.
 */
package ru.bravania.app.feature.xmlsettings.support;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import ru.bravania.app.support.BaseMvpPresenter;
import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public abstract class Gen6AbstractPresenter<V extends Gen6AbstractView> extends BaseMvpPresenter<V> {

    /**
     * Observe settings
     */
    private static final int ID_SETTINGS = 1;

    /**
     * Key under which the connection subscription from observeAvailability is handed to add(),
     * kept distinct from ID_SETTINGS so the two subscriptions are registered under different keys.
     */
    private static final int ID_RESET = 2;

    protected final long deviceId;

    protected final XmlSettingsInteractor settingsInteractor;

    protected final Scheduler uiScheduler;

    Gen6AbstractPresenter(long deviceId,
                          XmlSettingsInteractor settingsInteractor,
                          Scheduler uiScheduler) {
        this.deviceId = deviceId;
        this.settingsInteractor = settingsInteractor;
        this.uiScheduler = uiScheduler;
    }

    /**
     * Subscribes to the interactor's connection for deviceId on uiScheduler. Completion is only
     * logged, while a failure hides progress and shows the error on the view.
     */
    void observeAvailability() {
        add(ID_RESET,
                settingsInteractor.obtainConnection(deviceId)
                        .observeOn(uiScheduler)
                        .subscribe(() -> {
                                    SLog.d(tag(), "[observeAvailability] complete");
                                },
                                throwable -> {
                                    SLog.e(tag(), throwable, "[observeAvailability] failed: %s", throwable);

                                    getView().hideProgress();
                                    getView().showError(throwable);
                                }));

    }

    void loadSettings() {
        SLog.d(tag(), "[loadSettings] no args");

        getView().showProgress();

        // observeOn comes before doOnNext, so for every settings emission beforeSettingsReceived,
        // the view calls and afterSettingsReceived all run on uiScheduler, in that order.
        add(ID_SETTINGS,
                settingsInteractor.observeSettings(deviceId)
                        .observeOn(uiScheduler)
                        .doOnNext(this::beforeSettingsReceived)
                        .subscribe(new Consumer<XmlSettings>() {
                            @Override
                            public void accept(XmlSettings settings) {
                                SLog.d(tag(), "[loadSettings] settings: %s", settings);
                                getView().hideProgress();
                                getView().showSettings(settings);
                                afterSettingsReceived(settings);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                SLog.e(tag(), throwable, "[loadSettings] failed: %s", throwable);
                                getView().hideProgress();
                                getView().showError(throwable);
                            }
                        }));
    }

    /**
     * No-op hook called for each settings emission before the view is updated, so subclasses can
     * prepare their own state first.
     */
    void beforeSettingsReceived(XmlSettings settings) {
        // This is intentionally left blank
    }

    /**
     * No-op hook called after showSettings for each emission.
     */
    void afterSettingsReceived(XmlSettings settings) {
        // This is intentionally left blank
    }

    /**
     * Forwards a single field change for deviceId to the interactor. Nothing here subscribes to a
     * result or waits on one.
     */
    void putUserValue(String fieldId, Object object) {
        SLog.d(tag(), "[putUserValue] fieldID: %s, value: %s", fieldId, object);
        settingsInteractor.putUserValue(deviceId, fieldId, object);
    }

    /**
     * Log tag used by every log line in this class.
     */
    protected abstract String tag();

}
