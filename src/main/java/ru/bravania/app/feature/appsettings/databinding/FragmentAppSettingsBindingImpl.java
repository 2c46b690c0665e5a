/*
 * Binds the app-settings screen layout to several view models and to plain Boolean and String
 * variables. It keeps row visibility, switch states, unread badges and labels in step with them,
 * and sends row taps back to the main settings view model. Setters and LiveData change callbacks
 * only set bits in a shared dirty-flag word and request a rebind. executeBindings later copies and
 * clears that word, recomputes just the expressions whose input bits are set, and writes the
 * results to the views. One included layout binding sits inside, and invalidation, pending checks,
 * the lifecycle owner and binding execution are all passed on to it. Click listeners are built
 * once in the constructor and attached on the first full rebind, and each one looks up the view
 * model only when tapped.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.generated.callback.OnClickListener;

/**
 * Implements the abstract settings binding. It is also the target of every per-view click
 * listener, each of which calls back into _internalCallbackOnClick with a small integer id.
 */
public class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding implements OnClickListener.Listener {

    /**
     * Describes the single included layout. It lives inside the view at binding slot 1, and its
     * binding object is placed in slot 33 of the 78-slot array that mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 34 through 77, so mapBindings can place views that have an id
     * but no binding expression. These slot numbers must match the indices the private constructor
     * casts, or a field ends up holding the wrong view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 78 must equal the slot count passed to mapBindings, because indices 0 through
        // 77 are all used by the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(78);
        // Takes parallel arrays of include name, target slot and layout resource for the includes
        // under slot 1. All three must stay aligned, or the child binding is built from the wrong
        // layout or stored in the wrong slot.
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_update_ready_to_install"},
            new int[] {33},
            new int[] {ru.bravania.app.feature.appsettings.R.layout.layout_app_update_ready_to_install});
        // Each put pairs a view id with a fixed slot. Two ids sharing a slot, or an id slot that
        // collides with a tagged view's slot, would make the constructor cast the wrong object.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.toolbar, 34);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.scrollView, 35);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.section1, 36);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.profileIcon, 37);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.profile, 38);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.newsIcon, 39);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.news, 40);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.feedbackTitle, 41);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.feedbackIcon, 42);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.section2, 43);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.securityIcon, 44);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.securityTitle, 45);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.notificationsIcon, 46);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.notificationsTitle, 47);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.widgetIcon, 48);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.widgetTitle, 49);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.themeTitle, 50);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.themeIcon, 51);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.localeTitle, 52);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.localeIcon, 53);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.currentLanguage, 54);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.oneTimePasswordIcon, 55);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.oneTimePasswordTitle, 56);
        // section3 is missing between section2 and section4 because its visibility is bound. It is
        // therefore found through its layout tag at slot 15 and handled with the other
        // expression-bearing views.
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.section4, 57);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.localDatabaseTitle, 58);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.divider, 59);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.screenModeTitle, 60);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.screenModeDescr, 61);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.huaweiWatchTitle, 62);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.huaweiWatchDescr, 63);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.inboxModeTitle, 64);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.alarmTitle, 65);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.alarmDescr, 66);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.section5, 67);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.helpTitle, 68);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.phoneIcon, 69);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.aboutTitle, 70);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.aboutIcon, 71);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.appStarlineAppsTitle, 72);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.allAppsIcon, 73);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.diagnosticsTitle, 74);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.diagnosticsIcon, 75);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.onBoardingTitle, 76);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.onBoardingIcon, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 1 that holds the included update layout. Like the other mboundView fields,
     * it has no id and is reached only through its binding slot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Hidden and shown together with the alarm row, driven by the alarmOverlayVisible variable
     * rather than by the view model.
     */
    @NonNull
    private final android.view.View mboundView25;
    /**
     * Hidden only when both the news flag and the feedback flag are false, following
     * newsAndFeedbackHiddenViewGone.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Follows the feedback row's visibility exactly, including the demo-mode check, so it
     * disappears whenever the feedback row does.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN field holds a listener whose source id is N minus 7, so mCallback8 carries
     * id 1 and mCallback24 carries id 17. The id, not the field name, picks the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Inflation entry point. mapBindings walks the inflated tree once, using sIncludes and
     * sViewsWithIds, and returns the 78-slot array that the private constructor casts into typed
     * fields.
     */
    public FragmentAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable local slots, matching localFieldId 0
     * through 10 in onFieldChange and the slot numbers given to updateLiveDataRegistration. The
     * order of the casts must match the superclass constructor's parameters exactly. A mismatch
     * shows up as a ClassCastException, or as a field silently bound to another view of the same
     * type.
     */
    private FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (android.widget.ImageView) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (ru.bravania.app.feature.appsettings.databinding.LayoutAppUpdateReadyToInstallBinding) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (android.view.View) bindings[59]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.ImageView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.ImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[61]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.widget.ScrollView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            );
        // Clears the placeholder tags that data binding used to find the expression-bearing views,
        // once they have been located. Views found by id through sViewsWithIds are not touched
        // here.
        this.aboutLayout.setTag(null);
        this.accountLayout.setTag(null);
        this.alarmLayout.setTag(null);
        this.alarmSwitch.setTag(null);
        this.allStarlineApps.setTag(null);
        // Marks this binding as the container of the included one, so the child's rebind requests
        // are handled together with this binding's.
        setContainedBinding(this.appUpdateReadySection);
        this.cacheValue.setTag(null);
        this.currentTheme.setTag(null);
        this.diagnosticsLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.helpLayout.setTag(null);
        this.huaweiWatchLayout.setTag(null);
        this.huaweiWatchSwitch.setTag(null);
        this.inboxModeLayout.setTag(null);
        this.inboxModeSwitch.setTag(null);
        this.localDatabaseLayout.setTag(null);
        this.localeLayout.setTag(null);
        // Slot 0 is the layout root. The next four views have no id and are kept only so their
        // visibility can be bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.newsLayout.setTag(null);
        this.notificationsLayout.setTag(null);
        this.onBoardingLayout.setTag(null);
        this.oneTimePasswordLayout.setTag(null);
        this.screenMode.setTag(null);
        this.screenModeSwitch.setTag(null);
        this.section3.setTag(null);
        this.securityLayout.setTag(null);
        this.themeLayout.setTag(null);
        this.unreadFeedbackCount.setTag(null);
        this.unreadNewsCount.setTag(null);
        this.widgetLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 8);
        // Listeners are built once and stay final for the life of the binding. They reach views
        // only when executeBindings runs with the full-rebind bit set.
        mCallback16 = new OnClickListener(this, 9);
        mCallback9 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 7);
        mCallback23 = new OnClickListener(this, 16);
        mCallback11 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 12);
        mCallback12 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 17);
        mCallback17 = new OnClickListener(this, 10);
        mCallback21 = new OnClickListener(this, 14);
        mCallback20 = new OnClickListener(this, 13);
        mCallback10 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 15);
        mCallback18 = new OnClickListener(this, 11);
        // Must stay last in the constructor. It replaces the all-ones starting flag word with the
        // full-rebind bit and schedules the first executeBindings, which needs every field above
        // already assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 24 (0x1000000), which every mask in executeBindings contains. One pass after
     * this therefore recomputes every expression and re-attaches all click listeners. Assigning
     * rather than OR-ing drops any narrower bits, because the full pass covers them anyway. The
     * included binding is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        appUpdateReadySection.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit is set here or the included binding still has work. The lock guards
     * only the read of mDirtyFlags; the child is checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appUpdateReadySection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a generic variable id to the typed setter that uses the same id with
     * notifyPropertyChanged. An id this layout does not declare returns false and changes nothing.
     * A value of the wrong type for a known id fails with ClassCastException at the cast. Null
     * passes the cast for every id and is handled later by safeUnbox or by null checks.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7929861 == variableId) {
            setFeedbackVisible((java.lang.Boolean) variable);
        }
        else if (7929856 == variableId) {
            setAlarmOverlayVisible((java.lang.Boolean) variable);
        }
        else if (7929860 == variableId) {
            setDiagnosticsViewModel((ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel) variable);
        }
        else if (7929865 == variableId) {
            setNewsVisible((java.lang.Boolean) variable);
        }
        else if (7929868 == variableId) {
            setThemeViewModel((ru.bravania.app.feature.appsettings.theme.ThemeViewModel) variable);
        }
        else if (7929869 == variableId) {
            setUnreadMessagesViewModel((ru.bravania.app.unreadmessages.UnreadMessagesViewModel) variable);
        }
        else if (7929857 == variableId) {
            setAllStarlineAppsVisible((java.lang.Boolean) variable);
        }
        else if (7929858 == variableId) {
            setCacheDataViewModel((ru.bravania.app.feature.appsettings.cache.CacheDataViewModel) variable);
        }
        else if (7929870 == variableId) {
            setUpdateReadyToInstallViewModel((ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel) variable);
        }
        else if (7929862 == variableId) {
            setHelpVisible((java.lang.Boolean) variable);
        }
        else if (7929864 == variableId) {
            setLanguageForced((java.lang.String) variable);
        }
        else if (7929866 == variableId) {
            setOtpVisible((java.lang.Boolean) variable);
        }
        else if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.main.AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: store the value, OR in its own dirty bit under the lock,
     * notify this binding's observers with the variable id, then request a rebind. Here the bit is
     * 0x800 (flag 11). It appears in the masks for the feedback row, for the shared news/feedback
     * view and for the demo check.
     */
    @Override
    public void setFeedbackVisible(@Nullable java.lang.Boolean FeedbackVisible) {
        this.mFeedbackVisible = FeedbackVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7929861);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives only the visibility of the alarm row and mboundView25. The alarm switch's
     * checked state comes from viewModel.alarmOverlay instead.
     */
    @Override
    public void setAlarmOverlayVisible(@Nullable java.lang.Boolean AlarmOverlayVisible) {
        this.mAlarmOverlayVisible = AlarmOverlayVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7929856);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 makes the next pass call getDiagnosticsSettings() again and move the slot-5
     * observer to whatever LiveData it returns.
     */
    @Override
    public void setDiagnosticsViewModel(@Nullable ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel DiagnosticsViewModel) {
        this.mDiagnosticsViewModel = DiagnosticsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7929860);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 recomputes the news row's visibility. Because the shared view at slot 3 depends
     * on both flags, it also recomputes the combined news-and-feedback check.
     */
    @Override
    public void setNewsVisible(@Nullable java.lang.Boolean NewsVisible) {
        this.mNewsVisible = NewsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(7929865);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 fetches acceptedTheme again, registers it in slot 9 and passes its current value
     * to currentTheme.
     */
    @Override
    public void setThemeViewModel(@Nullable ru.bravania.app.feature.appsettings.theme.ThemeViewModel ThemeViewModel) {
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7929868);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 fetches unreadMsgCount again into slot 1 and refreshes the text and visibility
     * of both unread badges.
     */
    @Override
    public void setUnreadMessagesViewModel(@Nullable ru.bravania.app.unreadmessages.UnreadMessagesViewModel UnreadMessagesViewModel) {
        this.mUnreadMessagesViewModel = UnreadMessagesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7929869);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is used by a single expression: the visibility of the all-apps row.
     */
    @Override
    public void setAllStarlineAppsVisible(@Nullable java.lang.Boolean AllStarlineAppsVisible) {
        this.mAllStarlineAppsVisible = AllStarlineAppsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(7929857);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 fetches dataSize again into slot 3 and rewrites cacheValue.
     */
    @Override
    public void setCacheDataViewModel(@Nullable ru.bravania.app.feature.appsettings.cache.CacheDataViewModel CacheDataViewModel) {
        this.mCacheDataViewModel = CacheDataViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7929858);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 only causes this view model to be handed to the included binding; nothing here
     * reads from it.
     */
    @Override
    public void setUpdateReadyToInstallViewModel(@Nullable ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel UpdateReadyToInstallViewModel) {
        this.mUpdateReadyToInstallViewModel = UpdateReadyToInstallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(7929870);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 controls the visibility of onBoardingLayout through helpVisible.
     */
    @Override
    public void setHelpVisible(@Nullable java.lang.Boolean HelpVisible) {
        this.mHelpVisible = HelpVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(7929862);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 recomputes the visibility of localeLayout from this string.
     */
    @Override
    public void setLanguageForced(@Nullable java.lang.String LanguageForced) {
        this.mLanguageForced = LanguageForced;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(7929864);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 toggles section3 through otpVisible.
     */
    @Override
    public void setOtpVisible(@Nullable java.lang.Boolean OtpVisible) {
        this.mOtpVisible = OtpVisible;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(7929866);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 (flag 23) is in the mask of every expression derived from the view model. A new
     * view model therefore fetches its five LiveData in the 0x18001d4 group again, rereads the app
     * config and re-runs the feedback and demo chain. Click listeners need no update, because they
     * read mViewModel when tapped.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.main.AppSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    /**
     * The super call sets the owner for this binding's own LiveData. Passing it on lets the
     * included binding observe its LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appUpdateReadySection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object observed in a local slot reports a change. localFieldId is the slot
     * number given at registration. Each handler sets the dirty bit 1 shifted left by the slot;
     * for example slot 9 (acceptedTheme) sets 0x200. Returning true makes the caller schedule a
     * rebind. Slots outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppUpdateReadySection((ru.bravania.app.feature.appsettings.databinding.LayoutAppUpdateReadyToInstallBinding) object, fieldId);
            case 1 :
                return onChangeUnreadMessagesViewModelUnreadMsgCount((androidx.lifecycle.LiveData<ru.bravania.app.unreadmessages.model.UnreadMessageCount>) object, fieldId);
            case 2 :
                return onChangeViewModelAlarmOverlay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCacheDataViewModelDataSize((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize>) object, fieldId);
            case 4 :
                return onChangeViewModelHuaweiWatchSyncVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDiagnosticsViewModelDiagnosticsSettings((androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings>) object, fieldId);
            case 6 :
                return onChangeViewModelHuaweiWatchSyncEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelStayAwake((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInboxMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeThemeViewModelAcceptedTheme((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme>) object, fieldId);
            case 10 :
                return onChangeViewModelIsDemoEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Any other property id reported by the object returns
     * false and leaves the flags alone, and the handlers below use the same rule.
     */
    private boolean onChangeAppUpdateReadySection(ru.bravania.app.feature.appsettings.databinding.LayoutAppUpdateReadyToInstallBinding AppUpdateReadySection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in the badge mask 0x1010002, so a new count refreshes both badge texts and both
     * badge visibilities.
     */
    private boolean onChangeUnreadMessagesViewModelUnreadMsgCount(androidx.lifecycle.LiveData<ru.bravania.app.unreadmessages.model.UnreadMessageCount> UnreadMessagesViewModelUnreadMsgCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads viewModel.alarmOverlay and updates only the alarm switch, not the alarm
     * row's visibility.
     */
    private boolean onChangeViewModelAlarmOverlay(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAlarmOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads dataSize and writes its totalDataSize to cacheValue.
     */
    private boolean onChangeCacheDataViewModelDataSize(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize> CacheDataViewModelDataSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates only the visibility of the watch-sync row.
     */
    private boolean onChangeViewModelHuaweiWatchSyncVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHuaweiWatchSyncVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rechecks the enabled flag that shows or hides diagnosticsLayout.
     */
    private boolean onChangeDiagnosticsViewModelDiagnosticsSettings(androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings> DiagnosticsViewModelDiagnosticsSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the checked state of the watch-sync switch.
     */
    private boolean onChangeViewModelHuaweiWatchSyncEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHuaweiWatchSyncEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the checked state of screenModeSwitch.
     */
    private boolean onChangeViewModelStayAwake(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStayAwake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates the checked state of inboxModeSwitch.
     */
    private boolean onChangeViewModelInboxMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInboxMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reapplies the accepted theme value to currentTheme.
     */
    private boolean onChangeThemeViewModelAcceptedTheme(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme> ThemeViewModelAcceptedTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in the feedback mask 0x1800c00. A change in demo mode therefore re-evaluates
     * whether the feedback row and mboundView6 are shown.
     */
    private boolean onChangeViewModelIsDemoEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDemoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a requested rebind executes. The flag word is copied and cleared under the lock
     * first, so a change arriving during this pass sets fresh bits and asks for another pass
     * instead of being lost. Variables are copied to locals as well, so the pass works from one
     * set of inputs. The order is: compute each expression whose input bits are set, derive the
     * dependent booleans, write the views under matching masks, and finally run the included
     * binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean feedbackVisible = mFeedbackVisible;
        java.lang.Boolean alarmOverlayVisible = mAlarmOverlayVisible;
        ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel diagnosticsViewModel = mDiagnosticsViewModel;
        java.lang.Boolean newsVisible = mNewsVisible;
        ru.bravania.app.feature.appsettings.theme.ThemeViewModel themeViewModel = mThemeViewModel;
        ru.bravania.app.unreadmessages.UnreadMessagesViewModel unreadMessagesViewModel = mUnreadMessagesViewModel;
        java.lang.Boolean allStarlineAppsVisible = mAllStarlineAppsVisible;
        ru.bravania.app.feature.appsettings.cache.CacheDataViewModel cacheDataViewModel = mCacheDataViewModel;
        ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel updateReadyToInstallViewModel = mUpdateReadyToInstallViewModel;
        java.lang.Boolean helpVisible = mHelpVisible;
        java.lang.String languageForced = mLanguageForced;
        java.lang.Boolean otpVisible = mOtpVisible;
        ru.bravania.app.feature.appsettings.main.AppSettingsViewModel viewModel = mViewModel;
        // These defaults are what views receive when an input is null: false for booleans, 0 for
        // counts, 0.0 for the cache size and null for objects. Each visibility int is recomputed
        // under the same mask as its write, so its starting 0 is never written by itself.
        boolean androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisibleViewGone = 0;
        androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings> diagnosticsViewModelDiagnosticsSettings = null;
        ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings diagnosticsViewModelDiagnosticsSettingsValue = null;
        boolean diagnosticsViewModelDiagnosticsSettingsValueEnabled = false;
        int diagnosticsViewModelDiagnosticsSettingsValueEnabledViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxNewsVisibleViewGone = 0;
        boolean notSafeUnboxNewsVisible = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme> themeViewModelAcceptedTheme = null;
        ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme themeViewModelAcceptedThemeValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.unreadmessages.model.UnreadMessageCount> unreadMessagesViewModelUnreadMsgCount = null;
        ru.bravania.app.unreadmessages.model.UnreadMessageCount unreadMessagesViewModelUnreadMsgCountValue = null;
        int unreadMessagesViewModelUnreadMsgCountFeedbackInt = 0;
        int unreadMessagesViewModelUnreadMsgCountNewsInt = 0;
        boolean unreadMsgCountFeedbackMoreThanInt = false;
        boolean unreadMsgCountNewsMoreThanInt = false;
        java.lang.String stringValueOfUnreadMsgCountFeedback = null;
        java.lang.String stringValueOfUnreadMsgCountNews = null;
        int unreadMessagesViewModelUnreadMsgCountFeedbackViewVisible = 0;
        int unreadMessagesViewModelUnreadMsgCountNewsViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisibleViewGone = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.cache.ItemDataSize> cacheDataViewModelDataSize = null;
        ru.bravania.app.feature.appsettings.cache.ItemDataSize cacheDataViewModelDataSizeValue = null;
        double cacheDataViewModelDataSizeTotalDataSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHelpVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxHelpVisibleViewGone = 0;
        boolean languageForcedEmpty = false;
        int languageForcedEmptyViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOtpVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxOtpVisibleViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlarmOverlay = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlarmOverlay = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHuaweiWatchSyncVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisibleViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHuaweiWatchSyncEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStayAwake = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStayAwake = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInboxMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxMode = false;
        ru.bravania.app.AppConfig viewModelGetAppConfig = null;
        ru.bravania.app.FeaturesConfig viewModelGetAppConfigFeaturesConfig = null;
        boolean viewModelGetAppConfigFeaturesConfigDarkThemeAvailable = false;
        int viewModelGetAppConfigFeaturesConfigDarkThemeAvailableViewGone = 0;
        boolean notSafeUnboxFeedbackVisible = false;
        boolean newsAndFeedbackHidden = false;
        int newsAndFeedbackHiddenViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDemoEnabled = null;
        boolean notSafeUnboxViewModelIsDemoEnabled = false;
        boolean feedbackVisibleAndDemoDisabled = false;
        int feedbackVisibleAndDemoDisabledViewGone = 0;

        // Bits 25 and up exist only in this local copy. Each condition sets one of a pair to
        // record which way it went. Later blocks test those bits to decide whether the right side
        // of an && needs evaluating. They are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x1800c00L) != 0) {



                // read safeUnbox(feedbackVisible)
                androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible = androidx.databinding.ViewDataBinding.safeUnbox(feedbackVisible);
                if((dirtyFlags & 0x1800c00L) != 0) {
                    // Bit 46 (0x400000000000) set here when feedback is on gates the isDemoEnabled
                    // read further down; bit 45 means the feedback row will be GONE whatever demo
                    // mode is.
                    if(androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
        }
        // A null alarmOverlayVisible unboxes to false, so the alarm row and mboundView25 become
        // GONE.
        if ((dirtyFlags & 0x1001000L) != 0) {



                // read safeUnbox(alarmOverlayVisible)
                androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisible = androidx.databinding.ViewDataBinding.safeUnbox(alarmOverlayVisible);
                if((dirtyFlags & 0x1001000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                // read (safeUnbox(alarmOverlayVisible)) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the diagnostics view model, its settings LiveData or a full rebind is dirty. A
        // null at any link (view model, LiveData or value) leaves enabled false, so
        // diagnosticsLayout is GONE.
        if ((dirtyFlags & 0x1002020L) != 0) {

                if(diagnosticsViewModel != null) {
                    // read diagnosticsViewModel.getDiagnosticsSettings()
                    diagnosticsViewModelDiagnosticsSettings = diagnosticsViewModel.getDiagnosticsSettings();
                }

            // Registration runs even with a null LiveData. This releases whatever slot 5 observed
            // before, and with a new LiveData the old one is no longer observed.
            updateLiveDataRegistration(5, diagnosticsViewModelDiagnosticsSettings);


                // read diagnosticsViewModel.diagnosticsSettings.getValue()
                if (diagnosticsViewModelDiagnosticsSettings != null) {
                    diagnosticsViewModelDiagnosticsSettingsValue = diagnosticsViewModelDiagnosticsSettings.getValue();
                }


                // read diagnosticsViewModel.diagnosticsSettings.getValue().enabled
                diagnosticsViewModelDiagnosticsSettingsValueEnabled = diagnosticsViewModelDiagnosticsSettingsValue != null ? diagnosticsViewModelDiagnosticsSettingsValue.getEnabled() : false;
                if((dirtyFlags & 0x1002020L) != 0) {
                    if(diagnosticsViewModelDiagnosticsSettingsValueEnabled) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }

            // read diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
            diagnosticsViewModelDiagnosticsSettingsValueEnabledViewGone = (diagnosticsViewModelDiagnosticsSettingsValueEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Also runs on a feedbackVisible change, because the shared view at slot 3 needs both
        // flags. Example: newsVisible null unboxes to false, so the news row is GONE,
        // notSafeUnboxNewsVisible is true and bit 40 is set, which makes the feedback flag get
        // read further down.
        if ((dirtyFlags & 0x1004800L) != 0) {



                // read safeUnbox(newsVisible)
                androidxDatabindingViewDataBindingSafeUnboxNewsVisible = androidx.databinding.ViewDataBinding.safeUnbox(newsVisible);
                // This narrower mask leaves out the feedback bit, so the news-only branch bits are
                // recorded only when news itself or a full rebind is dirty.
                if((dirtyFlags & 0x1004000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNewsVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                // read (safeUnbox(newsVisible)) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxNewsVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxNewsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !safeUnbox(newsVisible)
                notSafeUnboxNewsVisible = !androidxDatabindingViewDataBindingSafeUnboxNewsVisible;
                // Bit 40 (0x10000000000), set when news is hidden, means the && with the feedback
                // flag must still be evaluated. Bit 39 means the result is already false.
                if((dirtyFlags & 0x1004800L) != 0) {
                    if(notSafeUnboxNewsVisible) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
        }
        // A null view model or LiveData leaves the theme value null, and that null is still passed
        // to setAppTheme.
        if ((dirtyFlags & 0x1008200L) != 0) {

                if(themeViewModel != null) {
                    // read themeViewModel.getAcceptedTheme()
                    themeViewModelAcceptedTheme = themeViewModel.getAcceptedTheme();
                }

            updateLiveDataRegistration(9, themeViewModelAcceptedTheme);


                // read themeViewModel.acceptedTheme.getValue()
                if (themeViewModelAcceptedTheme != null) {
                    themeViewModelAcceptedThemeValue = themeViewModelAcceptedTheme.getValue();
                }
        }
        // When the count object is missing, both ints stay 0, so each badge gets the text 0 but is
        // INVISIBLE. Example: feedback 3 and news 0 give the texts 3 and 0, with only the feedback
        // badge VISIBLE. INVISIBLE keeps each badge's space in the layout, unlike GONE.
        if ((dirtyFlags & 0x1010002L) != 0) {

                if(unreadMessagesViewModel != null) {
                    // read unreadMessagesViewModel.getUnreadMsgCount()
                    unreadMessagesViewModelUnreadMsgCount = unreadMessagesViewModel.getUnreadMsgCount();
                }

            updateLiveDataRegistration(1, unreadMessagesViewModelUnreadMsgCount);


                // read unreadMessagesViewModel.unreadMsgCount.getValue()
                if (unreadMessagesViewModelUnreadMsgCount != null) {
                    unreadMessagesViewModelUnreadMsgCountValue = unreadMessagesViewModelUnreadMsgCount.getValue();
                }


                // read unreadMessagesViewModel.unreadMsgCount.getValue().feedback and .news
                if (unreadMessagesViewModelUnreadMsgCountValue != null) {
                    // The label only groups the two reads. Both counts come from the same value
                    // object, so the badges never mix two different snapshots.
                    UnreadMessagesViewModelUnreadMsgCountFeedbackIntAssign: {
                        unreadMessagesViewModelUnreadMsgCountFeedbackInt = unreadMessagesViewModelUnreadMsgCountValue.getFeedback();
                        unreadMessagesViewModelUnreadMsgCountNewsInt = unreadMessagesViewModelUnreadMsgCountValue.getNews();
                    }
                }


                // read String.valueOf(unreadMessagesViewModel.unreadMsgCount.getValue().feedback)
                stringValueOfUnreadMsgCountFeedback = java.lang.String.valueOf(unreadMessagesViewModelUnreadMsgCountFeedbackInt);
                // Only strictly positive counts make a badge visible. Zero and any negative value
                // are treated the same and hide it.
                unreadMsgCountFeedbackMoreThanInt = unreadMessagesViewModelUnreadMsgCountFeedbackInt > 0;
                unreadMsgCountNewsMoreThanInt = unreadMessagesViewModelUnreadMsgCountNewsInt > 0;

                // read String.valueOf(unreadMessagesViewModel.unreadMsgCount.getValue().news)
                stringValueOfUnreadMsgCountNews = java.lang.String.valueOf(unreadMessagesViewModelUnreadMsgCountNewsInt);
                if((dirtyFlags & 0x1010002L) != 0) {
                    if(unreadMsgCountFeedbackMoreThanInt) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                if((dirtyFlags & 0x1010002L) != 0) {
                    if(unreadMsgCountNewsMoreThanInt) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read unreadMessagesViewModel.unreadMsgCount.getValue().feedback > 0 ? View.VISIBLE : View.INVISIBLE
                unreadMessagesViewModelUnreadMsgCountFeedbackViewVisible = (unreadMsgCountFeedbackMoreThanInt) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);

                // read unreadMessagesViewModel.unreadMsgCount.getValue().news > 0 ? View.VISIBLE : View.INVISIBLE
                unreadMessagesViewModelUnreadMsgCountNewsViewVisible = (unreadMsgCountNewsMoreThanInt) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // A null allStarlineAppsVisible unboxes to false, so the all-apps row becomes GONE.
        if ((dirtyFlags & 0x1020000L) != 0) {



                // read safeUnbox(allStarlineAppsVisible)
                androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisible = androidx.databinding.ViewDataBinding.safeUnbox(allStarlineAppsVisible);
                if((dirtyFlags & 0x1020000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisible) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                // read (safeUnbox(allStarlineAppsVisible)) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A missing view model, LiveData or value gives 0.0, and that 0.0 is still written to
        // cacheValue.
        if ((dirtyFlags & 0x1040008L) != 0) {

                if(cacheDataViewModel != null) {
                    // read cacheDataViewModel.getDataSize()
                    cacheDataViewModelDataSize = cacheDataViewModel.getDataSize();
                }

            updateLiveDataRegistration(3, cacheDataViewModelDataSize);


                // read cacheDataViewModel.dataSize.getValue()
                if (cacheDataViewModelDataSize != null) {
                    cacheDataViewModelDataSizeValue = cacheDataViewModelDataSize.getValue();
                }


                // read cacheDataViewModel.dataSize.getValue().totalDataSize
                cacheDataViewModelDataSizeTotalDataSize = (cacheDataViewModelDataSizeValue != null ? cacheDataViewModelDataSizeValue.getTotalDataSize() : 0.0);
        }
        // A null helpVisible unboxes to false, which hides onBoardingLayout.
        if ((dirtyFlags & 0x1100000L) != 0) {



                // read safeUnbox(helpVisible)
                androidxDatabindingViewDataBindingSafeUnboxHelpVisible = androidx.databinding.ViewDataBinding.safeUnbox(helpVisible);
                if((dirtyFlags & 0x1100000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHelpVisible) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                // read (safeUnbox(helpVisible)) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxHelpVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxHelpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null languageForced gives false, so localeLayout is GONE. The row shows only when the
        // string is non-null and isEmpty() returns true; any non-empty value hides it.
        if ((dirtyFlags & 0x1200000L) != 0) {


                // read languageForced.empty
                languageForcedEmpty = (languageForced) != null ? languageForced.isEmpty() : false;
                if((dirtyFlags & 0x1200000L) != 0) {
                    if(languageForcedEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read languageForced.empty ? View.VISIBLE : View.GONE
                languageForcedEmptyViewGone = (languageForcedEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // A null otpVisible unboxes to false, which hides the whole of section3.
        if ((dirtyFlags & 0x1400000L) != 0) {



                // read safeUnbox(otpVisible)
                androidxDatabindingViewDataBindingSafeUnboxOtpVisible = androidx.databinding.ViewDataBinding.safeUnbox(otpVisible);
                if((dirtyFlags & 0x1400000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxOtpVisible) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                // read (safeUnbox(otpVisible)) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxOtpVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxOtpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The outer mask 0x18001d4 is the union of the inner masks (bits 2, 4, 6, 7 and 8, plus 23
        // and 24), so the whole group is skipped when none applies. Each inner block fetches and
        // registers only its own LiveData.
        if ((dirtyFlags & 0x18001d4L) != 0) {


            // The getter is called again on each pass. If it returns a different LiveData, the
            // slot-2 registration moves to it, and a null value leaves the switch unchecked.
            if ((dirtyFlags & 0x1800004L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getAlarmOverlay()
                        viewModelAlarmOverlay = viewModel.getAlarmOverlay();
                    }

                updateLiveDataRegistration(2, viewModelAlarmOverlay);


                    // read safeUnbox(viewModel.alarmOverlay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlarmOverlay = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmOverlay != null ? viewModelAlarmOverlay.getValue() : null);
            }
            // Slot 4 tracks whether the watch-sync row is shown. A null view model, LiveData or
            // value hides the row.
            if ((dirtyFlags & 0x1800010L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getHuaweiWatchSyncVisible()
                        viewModelHuaweiWatchSyncVisible = viewModel.getHuaweiWatchSyncVisible();
                    }

                updateLiveDataRegistration(4, viewModelHuaweiWatchSyncVisible);


                    // read safeUnbox(viewModel.huaweiWatchSyncVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHuaweiWatchSyncVisible != null ? viewModelHuaweiWatchSyncVisible.getValue() : null);
                    if((dirtyFlags & 0x1800010L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisible) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                    // read (safeUnbox(viewModel.huaweiWatchSyncVisible.getValue())) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 holds the watch-sync switch state, which is separate from the row visibility
            // in slot 4.
            if ((dirtyFlags & 0x1800040L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getHuaweiWatchSyncEnabled()
                        viewModelHuaweiWatchSyncEnabled = viewModel.getHuaweiWatchSyncEnabled();
                    }

                updateLiveDataRegistration(6, viewModelHuaweiWatchSyncEnabled);


                    // read safeUnbox(viewModel.huaweiWatchSyncEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHuaweiWatchSyncEnabled != null ? viewModelHuaweiWatchSyncEnabled.getValue() : null);
            }
            // Slot 7 feeds screenModeSwitch. A missing value unchecks it.
            if ((dirtyFlags & 0x1800080L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getStayAwake()
                        viewModelStayAwake = viewModel.getStayAwake();
                    }

                updateLiveDataRegistration(7, viewModelStayAwake);


                    // read safeUnbox(viewModel.stayAwake.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxStayAwake = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStayAwake != null ? viewModelStayAwake.getValue() : null);
            }
            // Slot 8 feeds inboxModeSwitch. A missing value unchecks it.
            if ((dirtyFlags & 0x1800100L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getInboxMode()
                        viewModelInboxMode = viewModel.getInboxMode();
                    }

                updateLiveDataRegistration(8, viewModelInboxMode);


                    // read safeUnbox(viewModel.inboxMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxInboxMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInboxMode != null ? viewModelInboxMode.getValue() : null);
            }
            // The app config is read directly, not observed. A change inside it is picked up only
            // when the view model is set again or after invalidateAll. A null config or
            // featuresConfig gives false, which hides themeLayout.
            if ((dirtyFlags & 0x1800000L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.getAppConfig()
                        viewModelGetAppConfig = viewModel.getAppConfig();
                    }
                    if(viewModelGetAppConfig != null) {
                        // read viewModel.getAppConfig().featuresConfig
                        viewModelGetAppConfigFeaturesConfig = viewModelGetAppConfig.getFeaturesConfig();
                    }


                    // read viewModel.getAppConfig().featuresConfig.darkThemeAvailable
                    viewModelGetAppConfigFeaturesConfigDarkThemeAvailable = (viewModelGetAppConfigFeaturesConfig != null ? viewModelGetAppConfigFeaturesConfig.getDarkThemeAvailable() : false);
                    if((dirtyFlags & 0x1800000L) != 0) {
                        if(viewModelGetAppConfigFeaturesConfigDarkThemeAvailable) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }

                    // read viewModel.getAppConfig().featuresConfig.darkThemeAvailable ? View.VISIBLE : View.GONE
                    viewModelGetAppConfigFeaturesConfigDarkThemeAvailableViewGone = (viewModelGetAppConfigFeaturesConfigDarkThemeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Reached only when bit 40 was set above, that is when news is hidden. If news is shown,
        // notSafeUnboxFeedbackVisible stays false, which matches the && short-circuit that
        // follows. The feedback branch bits are set again here with the same result as at the top.
        if ((dirtyFlags & 0x10000000000L) != 0) {

                // read safeUnbox(feedbackVisible)
                androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible = androidx.databinding.ViewDataBinding.safeUnbox(feedbackVisible);
                if((dirtyFlags & 0x1800c00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }

                // read !safeUnbox(feedbackVisible)
                notSafeUnboxFeedbackVisible = !androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible;
        }
        // Example: news false and feedback false give true, so mboundView3 is GONE; if either flag
        // is true it is VISIBLE. The mask includes the feedback bit, so a change to feedback alone
        // still reaches this block.
        if ((dirtyFlags & 0x1004800L) != 0) {

                // read !safeUnbox(newsVisible) ? !safeUnbox(feedbackVisible) : false
                newsAndFeedbackHidden = notSafeUnboxNewsVisible && notSafeUnboxFeedbackVisible;
                if((dirtyFlags & 0x1004800L) != 0) {
                    if(newsAndFeedbackHidden) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // read (!safeUnbox(newsVisible) && !safeUnbox(feedbackVisible)) ? (View.GONE) : (View.VISIBLE)
                newsAndFeedbackHiddenViewGone = ((newsAndFeedbackHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Gated by bit 46, so isDemoEnabled is fetched and registered in slot 10 only when the
        // feedback flag is true. Otherwise its negation stays false and the && below is false.
        if ((dirtyFlags & 0x400000000000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.isDemoEnabled()
                    viewModelIsDemoEnabled = viewModel.isDemoEnabled();
                }

            // A null LiveData or null value unboxes to false, so missing demo state counts as demo
            // disabled and the negation becomes true.
            updateLiveDataRegistration(10, viewModelIsDemoEnabled);


                // read !safeUnbox(viewModel.isDemoEnabled.getValue())
                notSafeUnboxViewModelIsDemoEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDemoEnabled != null ? viewModelIsDemoEnabled.getValue() : null);
        }
        // Example: feedback true and demo false make the feedback row and mboundView6 VISIBLE.
        // Demo true, or feedback false or null, makes both GONE.
        if ((dirtyFlags & 0x1800c00L) != 0) {

                // read safeUnbox(feedbackVisible) ? !safeUnbox(viewModel.isDemoEnabled.getValue()) : false
                feedbackVisibleAndDemoDisabled = androidxDatabindingViewDataBindingSafeUnboxFeedbackVisible && notSafeUnboxViewModelIsDemoEnabled;
                if((dirtyFlags & 0x1800c00L) != 0) {
                    if(feedbackVisibleAndDemoDisabled) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // read (safeUnbox(feedbackVisible) && !safeUnbox(viewModel.isDemoEnabled.getValue())) ? (View.VISIBLE) : (View.GONE)
                feedbackVisibleAndDemoDisabledViewGone = ((feedbackVisibleAndDemoDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x1000000L) != 0) {

            // Listeners are attached only on a full rebind, because their targets never change.
            // Each view's listener carries a fixed id, and the switch below maps each id to one
            // view model handler.
            this.aboutLayout.setOnClickListener(mCallback21);
            this.accountLayout.setOnClickListener(mCallback8);
            this.alarmLayout.setOnClickListener(mCallback19);
            this.allStarlineApps.setOnClickListener(mCallback22);
            this.diagnosticsLayout.setOnClickListener(mCallback23);
            this.feedbackLayout.setOnClickListener(mCallback10);
            this.helpLayout.setOnClickListener(mCallback20);
            this.huaweiWatchLayout.setOnClickListener(mCallback17);
            this.inboxModeLayout.setOnClickListener(mCallback18);
            this.localDatabaseLayout.setOnClickListener(mCallback15);
            this.newsLayout.setOnClickListener(mCallback9);
            this.notificationsLayout.setOnClickListener(mCallback12);
            this.onBoardingLayout.setOnClickListener(mCallback24);
            this.oneTimePasswordLayout.setOnClickListener(mCallback14);
            this.screenMode.setOnClickListener(mCallback16);
            this.securityLayout.setOnClickListener(mCallback11);
            this.widgetLayout.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1001000L) != 0) {

            // The alarm row and mboundView25 share one computed value, so they always switch
            // together.
            this.alarmLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisibleViewGone);
            this.mboundView25.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlarmOverlayVisibleViewGone);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when the state
            // differs, so repeated rebinds do not retrigger the switch's own change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelAlarmOverlay);
        }
        if ((dirtyFlags & 0x1020000L) != 0) {

            // Only the row's visibility is bound; its click listener stays attached even while the
            // row is GONE.
            this.allStarlineApps.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAllStarlineAppsVisibleViewGone);
        }
        if ((dirtyFlags & 0x1080000L) != 0) {

            // The update view model is passed down even when null, and the included binding
            // decides how to show that.
            this.appUpdateReadySection.setViewModel(updateReadyToInstallViewModel);
        }
        if ((dirtyFlags & 0x1040008L) != 0) {

            // The double reaches a binding adapter that formats it for cacheValue; a missing size
            // arrives as 0.0.
            ru.bravania.app.feature.appsettings.cache.CacheDataBindingKt.setCacheValue(this.cacheValue, cacheDataViewModelDataSizeTotalDataSize);
        }
        if ((dirtyFlags & 0x1008200L) != 0) {

            // Receives the LiveData's current value, which may be null before the theme is known.
            ru.bravania.app.feature.appsettings.ui.AppSettingsBindingKt.setAppTheme(this.currentTheme, themeViewModelAcceptedThemeValue);
        }
        if ((dirtyFlags & 0x1002020L) != 0) {

            // Uses the same mask as the computation above, so the visibility is never written from
            // a stale default.
            this.diagnosticsLayout.setVisibility(diagnosticsViewModelDiagnosticsSettingsValueEnabledViewGone);
        }
        if ((dirtyFlags & 0x1800c00L) != 0) {

            // Both views take the combined feedback-and-not-demo result, so neither can show
            // without the other.
            this.feedbackLayout.setVisibility(feedbackVisibleAndDemoDisabledViewGone);
            this.mboundView6.setVisibility(feedbackVisibleAndDemoDisabledViewGone);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {

            // Visibility of the watch-sync row, independent of its switch state written below.
            this.huaweiWatchLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncVisibleViewGone);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {

            // Checked state of the watch-sync switch from slot 6.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.huaweiWatchSwitch, androidxDatabindingViewDataBindingSafeUnboxHuaweiWatchSyncEnabled);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {

            // Checked state of the inbox switch from slot 8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.inboxModeSwitch, androidxDatabindingViewDataBindingSafeUnboxInboxMode);
        }
        if ((dirtyFlags & 0x1200000L) != 0) {

            // The locale row is the only view driven by languageForced.
            this.localeLayout.setVisibility(languageForcedEmptyViewGone);
        }
        if ((dirtyFlags & 0x1004800L) != 0) {

            // Shared by the news and feedback flags; GONE only when both are off.
            this.mboundView3.setVisibility(newsAndFeedbackHiddenViewGone);
        }
        if ((dirtyFlags & 0x1004000L) != 0) {

            // Uses the narrower mask 0x1004000 because the news row depends on news alone, not on
            // the feedback flag.
            this.newsLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNewsVisibleViewGone);
        }
        if ((dirtyFlags & 0x1100000L) != 0) {

            // onBoardingLayout's visibility follows helpVisible.
            this.onBoardingLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHelpVisibleViewGone);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {

            // Checked state of the screen-mode switch from slot 7.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.screenModeSwitch, androidxDatabindingViewDataBindingSafeUnboxStayAwake);
        }
        if ((dirtyFlags & 0x1400000L) != 0) {

            // Hides or shows the whole section that section3 contains, based on otpVisible.
            this.section3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOtpVisibleViewGone);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {

            // Shown only when the app config says the dark theme is available.
            this.themeLayout.setVisibility(viewModelGetAppConfigFeaturesConfigDarkThemeAvailableViewGone);
        }
        if ((dirtyFlags & 0x1010002L) != 0) {

            // Text is always written, even when the badge becomes INVISIBLE, so an old number
            // never reappears when the count rises again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadFeedbackCount, stringValueOfUnreadMsgCountFeedback);
            this.unreadFeedbackCount.setVisibility(unreadMessagesViewModelUnreadMsgCountFeedbackViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadNewsCount, stringValueOfUnreadMsgCountNews);
            this.unreadNewsCount.setVisibility(unreadMessagesViewModelUnreadMsgCountNewsViewVisible);
        }
        // Runs the included binding after this binding's writes, so it already has the view model
        // passed under 0x1080000 in this same pass.
        executeBindingsOn(appUpdateReadySection);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.appsettings.main.AppSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads mViewModel again and calls its handler only when it is non-null, so a
        // tap before setViewModel, or after the view model is cleared, does nothing. An id outside
        // 1 to 17 matches no case and is ignored.
        switch(sourceId) {
            // Id 8 comes from localDatabaseLayout; its handler is onCacheDataClick.
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCacheDataClick();
                }
                break;
            }
            // Id 9 comes from the screenMode row. Tapping it calls onStayAwakeClick, and the
            // switch state is updated only when stayAwake changes.
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStayAwakeClick();
                }
                break;
            }
            // Id 2 comes from newsLayout.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewsClick();
                }
                break;
            }
            // Id 6 comes from widgetLayout.
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWidgetSettingsClick();
                }
                break;
            }
            // Id 1 comes from accountLayout.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccountClick();
                }
                break;
            }
            // Id 7 comes from oneTimePasswordLayout.
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOtpClick();
                }
                break;
            }
            // Id 16 comes from diagnosticsLayout, which can be tapped only while diagnostics is
            // enabled and the row is visible.
            case 16: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiagnosticsClick();
                }
                break;
            }
            // Id 4 comes from securityLayout.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecurityClick();
                }
                break;
            }
            // Id 12 comes from alarmLayout. The whole row is the tap target, while the switch's
            // checked state follows viewModel.alarmOverlay.
            case 12: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAlarmClick();
                }
                break;
            }
            // Id 5 comes from notificationsLayout.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNotificationsClick();
                }
                break;
            }
            // Id 17 comes from onBoardingLayout, whose visibility follows helpVisible.
            case 17: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOnBoardingClick();
                }
                break;
            }
            // Id 10 comes from the watch-sync row. The switch inside it changes only when the view
            // model's sync-enabled LiveData does.
            case 10: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHuaweiWatchSyncClick();
                }
                break;
            }
            // Id 14 comes from aboutLayout.
            case 14: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAboutClick();
                }
                break;
            }
            // Id 13 comes from helpLayout.
            case 13: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClick();
                }
                break;
            }
            // Id 3 comes from feedbackLayout, which is visible only when feedback is on and demo
            // mode is off.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFeedbackClick();
                }
                break;
            }
            // Id 15 comes from the all-apps row.
            case 15: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAllAppsClick();
                }
                break;
            }
            // Id 11 comes from inboxModeLayout. Its switch follows viewModel.inboxMode after the
            // handler updates it.
            case 11: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInboxModeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appUpdateReadySection
        flag 1 (0x2L): unreadMessagesViewModel.unreadMsgCount
        flag 2 (0x4L): viewModel.alarmOverlay
        flag 3 (0x8L): cacheDataViewModel.dataSize
        flag 4 (0x10L): viewModel.huaweiWatchSyncVisible
        flag 5 (0x20L): diagnosticsViewModel.diagnosticsSettings
        flag 6 (0x40L): viewModel.huaweiWatchSyncEnabled
        flag 7 (0x80L): viewModel.stayAwake
        flag 8 (0x100L): viewModel.inboxMode
        flag 9 (0x200L): themeViewModel.acceptedTheme
        flag 10 (0x400L): viewModel.isDemoEnabled
        flag 11 (0x800L): feedbackVisible
        flag 12 (0x1000L): alarmOverlayVisible
        flag 13 (0x2000L): diagnosticsViewModel
        flag 14 (0x4000L): newsVisible
        flag 15 (0x8000L): themeViewModel
        flag 16 (0x10000L): unreadMessagesViewModel
        flag 17 (0x20000L): allStarlineAppsVisible
        flag 18 (0x40000L): cacheDataViewModel
        flag 19 (0x80000L): updateReadyToInstallViewModel
        flag 20 (0x100000L): helpVisible
        flag 21 (0x200000L): languageForced
        flag 22 (0x400000L): otpVisible
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): null
        flag 25 (0x2000000L): unreadMessagesViewModel.unreadMsgCount.getValue().news > 0 ? View.VISIBLE : View.INVISIBLE
        flag 26 (0x4000000L): unreadMessagesViewModel.unreadMsgCount.getValue().news > 0 ? View.VISIBLE : View.INVISIBLE
        flag 27 (0x8000000L): languageForced.empty ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): languageForced.empty ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): safeUnbox(alarmOverlayVisible) ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): safeUnbox(alarmOverlayVisible) ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): (!safeUnbox(newsVisible) && !safeUnbox(feedbackVisible)) ? View.GONE : View.VISIBLE
        flag 32 (0x100000000L): (!safeUnbox(newsVisible) && !safeUnbox(feedbackVisible)) ? View.GONE : View.VISIBLE
        flag 33 (0x200000000L): safeUnbox(newsVisible) ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): safeUnbox(newsVisible) ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): safeUnbox(helpVisible) ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): safeUnbox(helpVisible) ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): (safeUnbox(feedbackVisible) && !safeUnbox(viewModel.isDemoEnabled.getValue())) ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): (safeUnbox(feedbackVisible) && !safeUnbox(viewModel.isDemoEnabled.getValue())) ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): !safeUnbox(newsVisible) ? !safeUnbox(feedbackVisible) : false
        flag 40 (0x10000000000L): !safeUnbox(newsVisible) ? !safeUnbox(feedbackVisible) : false
        flag 41 (0x20000000000L): viewModel.getAppConfig().featuresConfig.darkThemeAvailable ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): viewModel.getAppConfig().featuresConfig.darkThemeAvailable ? View.VISIBLE : View.GONE
        flag 43 (0x80000000000L): safeUnbox(viewModel.huaweiWatchSyncVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): safeUnbox(viewModel.huaweiWatchSyncVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 45 (0x200000000000L): safeUnbox(feedbackVisible) ? !safeUnbox(viewModel.isDemoEnabled.getValue()) : false
        flag 46 (0x400000000000L): safeUnbox(feedbackVisible) ? !safeUnbox(viewModel.isDemoEnabled.getValue()) : false
        flag 47 (0x800000000000L): safeUnbox(allStarlineAppsVisible) ? View.VISIBLE : View.GONE
        flag 48 (0x1000000000000L): safeUnbox(allStarlineAppsVisible) ? View.VISIBLE : View.GONE
        flag 49 (0x2000000000000L): diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
        flag 50 (0x4000000000000L): diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
        flag 51 (0x8000000000000L): unreadMessagesViewModel.unreadMsgCount.getValue().feedback > 0 ? View.VISIBLE : View.INVISIBLE
        flag 52 (0x10000000000000L): unreadMessagesViewModel.unreadMsgCount.getValue().feedback > 0 ? View.VISIBLE : View.INVISIBLE
        flag 53 (0x20000000000000L): safeUnbox(otpVisible) ? View.VISIBLE : View.GONE
        flag 54 (0x40000000000000L): safeUnbox(otpVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
