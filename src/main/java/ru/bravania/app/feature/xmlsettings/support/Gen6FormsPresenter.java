/*
 * Presenter for the forms list. It adds nothing to the shared base behaviour except its log tag,
 * and dependency injection builds it with the device id, the interactor and the ui Scheduler.
 */
package ru.bravania.app.feature.xmlsettings.support;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public class Gen6FormsPresenter extends Gen6AbstractPresenter<Gen6FormsView> {

    private static final String TAG = "Gen6FormsPresenter";

    @Inject
    Gen6FormsPresenter(long deviceId,
                       XmlSettingsInteractor settingsInteractor,
                       Scheduler uiScheduler) {
        super(deviceId, settingsInteractor, uiScheduler);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void attachView(Gen6FormsView view) {
        super.attachView(view);
    }

    @Override
    protected String tag() {
        return TAG;
    }
}
