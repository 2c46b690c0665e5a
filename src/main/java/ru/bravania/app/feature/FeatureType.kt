/*
 * Maps each feature to the fully qualified name of its host activity. Activity.getClassName
 * returns javaClass.name, and that value is what gets compared with className to tell which
 * feature an activity runs. A match needs exact string equality, package included.
 */
package ru.bravania.app.feature

/**
 * The app's feature screens, each with the activity class that hosts it. The class names are
 * plain strings, so a renamed activity is caught only when its intent is started.
 */
enum class FeatureType(val className: String) {
    ALARM_SETTINGS("ru.bravania.app.feature.alarmsettings.AlarmSettingsFeatureActivity"),
    APP_SETTINGS("ru.bravania.app.feature.appsettings.AppSettingsFeatureActivity"),
    APP_SUPPORT("ru.bravania.app.feature.appsupport.AppSupportFeatureActivity"),
    AUTH("ru.bravania.app.feature.auth.AuthFeatureActivity"),
    /**
     * The deeplink host lives in ru.bravania.app.deeplink, outside the feature packages, yet it is
     * listed here like a feature.
     */
    DEEPLINK("ru.bravania.app.deeplink.DeeplinkActivity"),
    DEVICE("ru.bravania.app.feature.device.DeviceFeatureActivity"),
    DEVICES("ru.bravania.app.feature.devices.DevicesFeatureActivity"),
    DEVICE_INFO("ru.bravania.app.feature.deviceinfo.DeviceInfoFeatureActivity"),
    FEEDBACK("ru.bravania.app.feature.feedback.FeedbackFeatureActivity"),
    LOCK_SETTINGS("ru.bravania.app.feature.locksettings.LockSettingsFeatureActivity"),
    /**
     * This host sits in the device feature's vehicles package rather than in a package of its own.
     */
    MANUAL_RESOURCES_DOWNLOAD("ru.bravania.app.feature.device.vehicles.ManualResourcesDownloadActivity"),
    NEWS("ru.bravania.app.feature.news.NewsFeatureActivity"),
    OTP("ru.bravania.app.feature.otp.OTPFeatureActivity"),
    PARKING_PAY("ru.bravania.app.feature.parkingpay.ParkingPayFeatureActivity"),
    PROFILE("ru.bravania.app.feature.profile.ProfileFeatureActivity"),
    REMINDERS("ru.bravania.app.feature.reminders.RemindersFeatureActivity"),
    SECURITY_SETTINGS("ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureActivity"),
    /**
     * Like DEEPLINK, this host lives outside the feature packages.
     */
    SERVICE_MESSAGE_HELP("ru.bravania.app.servicemessage.ServiceMessageHelpActivity"),
    SHARING("ru.bravania.app.feature.sharing.SharingFeatureActivity"),
    WIZARD("ru.bravania.app.feature.wizard.WizardFeatureActivity"),
    XML_SETTINGS("ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureActivity"),
}
