/*
 * Callbacks the settings presenter drives on its view: network and device-offline indicators, plus
 * the outcome of a save with its failure cause.
 */
package ru.bravania.app.feature.xmlsettings.support;

/**
 * View интерфейс Settings-фичи
 */
public interface Gen6SettingsView extends Gen6AbstractView {

    String TAG = "Gen6SettingsView";

    void showNoNetwork();

    void hideNoNetwork();

    void showDeviceOffline();

    void hideDeviceOffline();

    void showSettingsSaved();

    void showSettingsNotSaved(Throwable e);
}
