/*
 * Binds the app settings screen. The abstract class holds one final reference for each view of the
 * fragment_app_settings layout. It also holds nullable bindable variables for the layout to read:
 * six Boolean flags, a forced-language string and six view models. View references are fixed at
 * construction. Each variable is written through an abstract setter that a concrete subclass
 * implements, and read back through a plain getter. Callers get an instance from the static
 * inflate or bind factories, which all hand the same layout resource to ViewDataBinding, and then
 * set the variables they need.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.cache.CacheDataViewModel;
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel;
import ru.bravania.app.feature.appsettings.main.AppSettingsViewModel;
import ru.bravania.app.feature.appsettings.theme.ThemeViewModel;
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel;
import ru.bravania.app.unreadmessages.UnreadMessagesViewModel;

/**
 * Extends ViewDataBinding, so the base class keeps the root view and binding component passed in
 * by the constructor. This class adds only typed view fields, variable storage and factories
 * pinned to one layout resource.
 */
public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final AppCompatTextView aboutTitle;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView alarmDescr;

  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final AppCompatTextView alarmTitle;

  @NonNull
  public final ImageView allAppsIcon;

  @NonNull
  public final ConstraintLayout allStarlineApps;

  @NonNull
  public final AppCompatTextView appStarlineAppsTitle;

  /**
   * Typed as LayoutAppUpdateReadyToInstallBinding rather than as a view, so this section is
   * reached through that object's own members instead of through fields of this class.
   */
  @NonNull
  public final LayoutAppUpdateReadyToInstallBinding appUpdateReadySection;

  @NonNull
  public final AppCompatTextView cacheValue;

  @NonNull
  public final TextView currentLanguage;

  @NonNull
  public final TextView currentTheme;

  @NonNull
  public final ImageView diagnosticsIcon;

  @NonNull
  public final ConstraintLayout diagnosticsLayout;

  @NonNull
  public final AppCompatTextView diagnosticsTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final AppCompatTextView feedbackTitle;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final AppCompatTextView helpTitle;

  @NonNull
  public final AppCompatTextView huaweiWatchDescr;

  @NonNull
  public final ConstraintLayout huaweiWatchLayout;

  @NonNull
  public final SwitchCompat huaweiWatchSwitch;

  @NonNull
  public final AppCompatTextView huaweiWatchTitle;

  @NonNull
  public final ConstraintLayout inboxModeLayout;

  @NonNull
  public final SwitchCompat inboxModeSwitch;

  @NonNull
  public final AppCompatTextView inboxModeTitle;

  @NonNull
  public final ConstraintLayout localDatabaseLayout;

  @NonNull
  public final AppCompatTextView localDatabaseTitle;

  @NonNull
  public final ImageView localeIcon;

  @NonNull
  public final ConstraintLayout localeLayout;

  @NonNull
  public final AppCompatTextView localeTitle;

  @NonNull
  public final AppCompatTextView news;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final ImageView onBoardingIcon;

  @NonNull
  public final ConstraintLayout onBoardingLayout;

  @NonNull
  public final AppCompatTextView onBoardingTitle;

  @NonNull
  public final ImageView oneTimePasswordIcon;

  @NonNull
  public final ConstraintLayout oneTimePasswordLayout;

  @NonNull
  public final AppCompatTextView oneTimePasswordTitle;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final AppCompatTextView profile;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ConstraintLayout screenMode;

  @NonNull
  public final TextView screenModeDescr;

  @NonNull
  public final SwitchCompat screenModeSwitch;

  @NonNull
  public final AppCompatTextView screenModeTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * section1 through section5 are LinearLayout groups taken in constructor order; nothing in this
   * class ties a number to a particular set of rows.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final ImageView securityIcon;

  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final AppCompatTextView securityTitle;

  @NonNull
  public final ImageView themeIcon;

  @NonNull
  public final ConstraintLayout themeLayout;

  @NonNull
  public final AppCompatTextView themeTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both unread counters are text views, so any count shown in them is text set on the view, not a
   * number kept by this class.
   */
  @NonNull
  public final AppCompatTextView unreadFeedbackCount;

  @NonNull
  public final AppCompatTextView unreadNewsCount;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final ConstraintLayout widgetLayout;

  @NonNull
  public final AppCompatTextView widgetTitle;

  /**
   * Boxed Boolean rather than boolean, so the flag can be null as well as true or false. It is
   * null by Java default until something assigns it, and its getter returns whatever is held, null
   * included.
   */
  @Bindable
  protected Boolean mFeedbackVisible;

  @Bindable
  protected Boolean mNewsVisible;

  @Bindable
  protected Boolean mOtpVisible;

  @Bindable
  protected Boolean mAllStarlineAppsVisible;

  @Bindable
  protected Boolean mHelpVisible;

  @Bindable
  protected Boolean mAlarmOverlayVisible;

  /**
   * Nullable string variable with the same life cycle as the flags: null until assigned, written
   * through setLanguageForced's implementation, read back unchanged.
   */
  @Bindable
  protected String mLanguageForced;

  /**
   * The first of six view-model variables. The screen draws on several view models at once, each
   * supplied through its own setter, so any one left unset keeps its field null.
   */
  @Bindable
  protected AppSettingsViewModel mViewModel;

  @Bindable
  protected DiagnosticsViewModel mDiagnosticsViewModel;

  @Bindable
  protected CacheDataViewModel mCacheDataViewModel;

  @Bindable
  protected UnreadMessagesViewModel mUnreadMessagesViewModel;

  @Bindable
  protected UpdateReadyToInstallViewModel mUpdateReadyToInstallViewModel;

  @Bindable
  protected ThemeViewModel mThemeViewModel;

  /**
   * Parameters arrive by position in the same alphabetical order as the fields. Many share a type
   * (ConstraintLayout, ImageView, AppCompatTextView), so a call that swaps two of them still
   * compiles but wires the wrong view into a field.
   */
  protected FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutIcon, ConstraintLayout aboutLayout, AppCompatTextView aboutTitle,
      ConstraintLayout accountLayout, TextView alarmDescr, ConstraintLayout alarmLayout,
      SwitchCompat alarmSwitch, AppCompatTextView alarmTitle, ImageView allAppsIcon,
      ConstraintLayout allStarlineApps, AppCompatTextView appStarlineAppsTitle,
      LayoutAppUpdateReadyToInstallBinding appUpdateReadySection, AppCompatTextView cacheValue,
      TextView currentLanguage, TextView currentTheme, ImageView diagnosticsIcon,
      ConstraintLayout diagnosticsLayout, AppCompatTextView diagnosticsTitle, View divider,
      ImageView feedbackIcon, ConstraintLayout feedbackLayout, AppCompatTextView feedbackTitle,
      ConstraintLayout helpLayout, AppCompatTextView helpTitle, AppCompatTextView huaweiWatchDescr,
      ConstraintLayout huaweiWatchLayout, SwitchCompat huaweiWatchSwitch,
      AppCompatTextView huaweiWatchTitle, ConstraintLayout inboxModeLayout,
      SwitchCompat inboxModeSwitch, AppCompatTextView inboxModeTitle,
      ConstraintLayout localDatabaseLayout, AppCompatTextView localDatabaseTitle,
      ImageView localeIcon, ConstraintLayout localeLayout, AppCompatTextView localeTitle,
      AppCompatTextView news, ImageView newsIcon, ConstraintLayout newsLayout,
      ImageView notificationsIcon, ConstraintLayout notificationsLayout,
      AppCompatTextView notificationsTitle, ImageView onBoardingIcon,
      ConstraintLayout onBoardingLayout, AppCompatTextView onBoardingTitle,
      ImageView oneTimePasswordIcon, ConstraintLayout oneTimePasswordLayout,
      AppCompatTextView oneTimePasswordTitle, ImageView phoneIcon, AppCompatTextView profile,
      ImageView profileIcon, ConstraintLayout screenMode, TextView screenModeDescr,
      SwitchCompat screenModeSwitch, AppCompatTextView screenModeTitle, ScrollView scrollView,
      LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
      LinearLayout section5, ImageView securityIcon, ConstraintLayout securityLayout,
      AppCompatTextView securityTitle, ImageView themeIcon, ConstraintLayout themeLayout,
      AppCompatTextView themeTitle, Toolbar toolbar, AppCompatTextView unreadFeedbackCount,
      AppCompatTextView unreadNewsCount, ImageView widgetIcon, ConstraintLayout widgetLayout,
      AppCompatTextView widgetTitle) {
    // Component, root view and local field count go to ViewDataBinding unchanged, and this must
    // happen before any field is assigned, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutIcon = aboutIcon;
    this.aboutLayout = aboutLayout;
    this.aboutTitle = aboutTitle;
    this.accountLayout = accountLayout;
    this.alarmDescr = alarmDescr;
    this.alarmLayout = alarmLayout;
    this.alarmSwitch = alarmSwitch;
    this.alarmTitle = alarmTitle;
    this.allAppsIcon = allAppsIcon;
    this.allStarlineApps = allStarlineApps;
    this.appStarlineAppsTitle = appStarlineAppsTitle;
    this.appUpdateReadySection = appUpdateReadySection;
    this.cacheValue = cacheValue;
    this.currentLanguage = currentLanguage;
    this.currentTheme = currentTheme;
    this.diagnosticsIcon = diagnosticsIcon;
    this.diagnosticsLayout = diagnosticsLayout;
    this.diagnosticsTitle = diagnosticsTitle;
    this.divider = divider;
    this.feedbackIcon = feedbackIcon;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTitle = feedbackTitle;
    this.helpLayout = helpLayout;
    this.helpTitle = helpTitle;
    this.huaweiWatchDescr = huaweiWatchDescr;
    this.huaweiWatchLayout = huaweiWatchLayout;
    this.huaweiWatchSwitch = huaweiWatchSwitch;
    this.huaweiWatchTitle = huaweiWatchTitle;
    this.inboxModeLayout = inboxModeLayout;
    this.inboxModeSwitch = inboxModeSwitch;
    this.inboxModeTitle = inboxModeTitle;
    this.localDatabaseLayout = localDatabaseLayout;
    this.localDatabaseTitle = localDatabaseTitle;
    this.localeIcon = localeIcon;
    this.localeLayout = localeLayout;
    this.localeTitle = localeTitle;
    this.news = news;
    this.newsIcon = newsIcon;
    this.newsLayout = newsLayout;
    this.notificationsIcon = notificationsIcon;
    this.notificationsLayout = notificationsLayout;
    this.notificationsTitle = notificationsTitle;
    this.onBoardingIcon = onBoardingIcon;
    this.onBoardingLayout = onBoardingLayout;
    this.onBoardingTitle = onBoardingTitle;
    this.oneTimePasswordIcon = oneTimePasswordIcon;
    this.oneTimePasswordLayout = oneTimePasswordLayout;
    this.oneTimePasswordTitle = oneTimePasswordTitle;
    this.phoneIcon = phoneIcon;
    this.profile = profile;
    this.profileIcon = profileIcon;
    this.screenMode = screenMode;
    this.screenModeDescr = screenModeDescr;
    this.screenModeSwitch = screenModeSwitch;
    this.screenModeTitle = screenModeTitle;
    this.scrollView = scrollView;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.securityIcon = securityIcon;
    this.securityLayout = securityLayout;
    this.securityTitle = securityTitle;
    this.themeIcon = themeIcon;
    this.themeLayout = themeLayout;
    this.themeTitle = themeTitle;
    this.toolbar = toolbar;
    this.unreadFeedbackCount = unreadFeedbackCount;
    this.unreadNewsCount = unreadNewsCount;
    this.widgetIcon = widgetIcon;
    this.widgetLayout = widgetLayout;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Abstract, so storing the value and refreshing the bound views are left to the implementing
   * subclass; null is accepted, as the annotation states.
   */
  public abstract void setFeedbackVisible(@Nullable Boolean feedbackVisible);

  /**
   * Returns the field as held, with no default, so a caller must check for null before unboxing to
   * boolean or it gets a NullPointerException.
   */
  @Nullable
  public Boolean getFeedbackVisible() {
    return mFeedbackVisible;
  }

  public abstract void setNewsVisible(@Nullable Boolean newsVisible);

  @Nullable
  public Boolean getNewsVisible() {
    return mNewsVisible;
  }

  public abstract void setOtpVisible(@Nullable Boolean otpVisible);

  @Nullable
  public Boolean getOtpVisible() {
    return mOtpVisible;
  }

  public abstract void setAllStarlineAppsVisible(@Nullable Boolean allStarlineAppsVisible);

  @Nullable
  public Boolean getAllStarlineAppsVisible() {
    return mAllStarlineAppsVisible;
  }

  public abstract void setHelpVisible(@Nullable Boolean helpVisible);

  @Nullable
  public Boolean getHelpVisible() {
    return mHelpVisible;
  }

  public abstract void setAlarmOverlayVisible(@Nullable Boolean alarmOverlayVisible);

  @Nullable
  public Boolean getAlarmOverlayVisible() {
    return mAlarmOverlayVisible;
  }

  public abstract void setLanguageForced(@Nullable String languageForced);

  @Nullable
  public String getLanguageForced() {
    return mLanguageForced;
  }

  /**
   * Takes the main settings view model; like the other view-model setters it accepts null.
   */
  public abstract void setViewModel(@Nullable AppSettingsViewModel viewModel);

  @Nullable
  public AppSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDiagnosticsViewModel(@Nullable DiagnosticsViewModel diagnosticsViewModel);

  @Nullable
  public DiagnosticsViewModel getDiagnosticsViewModel() {
    return mDiagnosticsViewModel;
  }

  public abstract void setCacheDataViewModel(@Nullable CacheDataViewModel cacheDataViewModel);

  @Nullable
  public CacheDataViewModel getCacheDataViewModel() {
    return mCacheDataViewModel;
  }

  public abstract void setUnreadMessagesViewModel(
      @Nullable UnreadMessagesViewModel unreadMessagesViewModel);

  @Nullable
  public UnreadMessagesViewModel getUnreadMessagesViewModel() {
    return mUnreadMessagesViewModel;
  }

  public abstract void setUpdateReadyToInstallViewModel(
      @Nullable UpdateReadyToInstallViewModel updateReadyToInstallViewModel);

  @Nullable
  public UpdateReadyToInstallViewModel getUpdateReadyToInstallViewModel() {
    return mUpdateReadyToInstallViewModel;
  }

  public abstract void setThemeViewModel(@Nullable ThemeViewModel themeViewModel);

  @Nullable
  public ThemeViewModel getThemeViewModel() {
    return mThemeViewModel;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload.
   * root and attachToRoot pass through unchanged, and as usual with LayoutInflater, true for
   * attachToRoot adds the new view to root.
   */
  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component installed later through
    // DataBindingUtil applies to bindings created after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_app_settings through inflateInternal and types the result as this
    // class. Each inflate overload ends here or in the two-argument form below, so the layout id
    // is written here, there and in bind, and all three must change together.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the two-argument overload passes null for root and false for
   * attachToRoot. The returned root is detached, and no parent's layout parameters are applied to
   * it.
   */
  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one, using the default component;
   * the view is expected to be the root of fragment_app_settings.
   */
  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding tied to the given layout id, so the result
    // is cast to this type.
    return (FragmentAppSettingsBinding)bind(component, view, R.layout.fragment_app_settings);
  }
}
