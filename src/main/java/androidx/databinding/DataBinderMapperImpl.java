package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: it asks the mapper of each module of the app in
 * turn for the binding of a layout. Each module mapper brings in its own dependencies (the base
 * adapters library) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.bravania.alarmwidget.configuration.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.appsettings.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.auth.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.cmdconfirmation.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.device.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.deviceinfo.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.devices.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.emergencywidget.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.feedback.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.locksettings.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.news.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.parkingpay.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.profile.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.reminders.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.sharing.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.widgetconfig.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.wizard.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.feature.xmlsettings.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.speechwidget.DataBinderMapperImpl());
    addMapper(new ru.bravania.app.wearengine.DataBinderMapperImpl());
  }
}
