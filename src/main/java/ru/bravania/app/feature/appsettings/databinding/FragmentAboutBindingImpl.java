/*
 * Binds the about screen's layout to an about view model and a diagnostics view model, and sends
 * taps on its rows to them. Setters and observed changes set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits and updates only what they
 * cover: the click listeners, the model handed to the included logo binding, and the visibility of
 * the map-terms row and its divider. Each of the six click listeners calls back into
 * _internalCallbackOnClick with its own source id, and that id picks the view model method. The
 * included logo binding shares the lifecycle owner and is bound at the end of every pass.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.generated.callback.OnClickListener;

@SuppressWarnings({"RedundantCast", "NullAway"})
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements OnClickListener.Listener {

    // Describes one include: the view in binding slot 1 (contentLayout) holds a logo_layout, whose
    // binding is placed in slot 9 of the 17-slot array.
    private static final IncludedLayouts sIncludes;
    // Maps view ids to slots 10 to 16. Together with the tagged views in slots 0 to 8 and the
    // include in slot 9, this fills all 17 slots the constructor reads.
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"logo_layout"},
                new int[]{9},
                new int[]{R.layout.logo_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.version, 11);
        sViewsWithIds.put(R.id.insuranceTitle, 12);
        sViewsWithIds.put(R.id.rateUsTitle, 13);
        sViewsWithIds.put(R.id.webVersionTitle, 14);
        sViewsWithIds.put(R.id.privacyPolicyTitle, 15);
        sViewsWithIds.put(R.id.yandexMapsTermsTitle, 16);
    }

    private final ConstraintLayout contentLayout;

    // Each listener only forwards a fixed source id to _internalCallbackOnClick, so the view model
    // that handles a tap is whichever one is stored at the moment of the click.
    private final View.OnClickListener mCompanyNameCallback;

    private final View.OnClickListener mPrivacyPolicyCallback;

    private final View.OnClickListener mRateUsCallback;

    private final View.OnClickListener mYandexMapsTermsCallback;

    private final View.OnClickListener mWebVersionCallback;

    private final View.OnClickListener mSiteCallback;

    private final LinearLayout rootLayout;

    private final View yandexMapsTermsDivider;

    // Bits: 0x1 logo binding changed, 0x2 map-terms LiveData changed, 0x4 about model set, 0x8
    // diagnostics model set, 0x10 full refresh. It starts as -1 (every bit set), and the
    // constructor's invalidateAll replaces that with 0x10.
    private long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array by tag, include and
        // id; the private constructor then reads the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The local field count of 2 matches the two observed sources handled in onFieldChange:
        // slot 0 is the logo binding and slot 1 is the map-terms LiveData. The arguments follow
        // the base constructor's parameter order, not the slot order.
        super(bindingComponent,
                root,
                2,
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (LogoLayoutBinding) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.appcompat.widget.Toolbar) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16]);
        // Once the array has been read, each captured view's binding tag is reset to null, and
        // setRootTag ties this binding to the root view.
        companyName.setTag(null);
        setContainedBinding(logoLayout);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        yandexMapsTermsDivider = (View) bindings[6];
        yandexMapsTermsDivider.setTag(null);
        privacyPolicyLayout.setTag(null);
        rateUsLayout.setTag(null);
        siteLayout.setTag(null);
        webVersionLayout.setTag(null);
        yandexMapsTermsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCompanyNameCallback = new OnClickListener(this, 6);
        mPrivacyPolicyCallback = new OnClickListener(this, 4);
        mRateUsCallback = new OnClickListener(this, 2);
        mYandexMapsTermsCallback = new OnClickListener(this, 5);
        mWebVersionCallback = new OnClickListener(this, 3);
        mSiteCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone is enough because every mask tested in
            // executeBindings (0x10, 0x14, 0x16) contains it.
            mDirtyFlags = 0x10L;
        }
        // The logo binding is invalidated as well, so a full refresh reaches the included layout.
        logoLayout.invalidateAll();
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings count as pending if any bit is set here or if the included logo binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return logoLayout.hasPendingBindings();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and an object of the wrong type fails
        // the cast with ClassCastException. An unknown id changes nothing and returns false.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.about.AboutViewModel) variable);
        } else if (7929860 == variableId) {
            setDiagnosticsViewModel((ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot the source was registered under. A true result marks a dirty
        // bit and leads the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLogoLayout((LogoLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelYandexMapsTermsOfUseVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(@Nullable final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass reread the map-terms LiveData and pass the model to the
            // logo binding; the listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDiagnosticsViewModel(@Nullable final ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel diagnosticsViewModel) {
        this.mDiagnosticsViewModel = diagnosticsViewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x8, so this only schedules a pass. The new
            // model takes effect when _internalCallbackOnClick reads mDiagnosticsViewModel on the
            // next tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7929860);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData inside the included logo binding is observed with the
        // same owner.
        logoLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLogoLayout(final LogoLayoutBinding logoLayout, final int fieldId) {
        // Only fieldId 0 marks the logo bit; any other id returns false and leaves the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelYandexMapsTermsOfUseVisible(final LiveData<Boolean> viewModelYandexMapsTermsOfUseVisible, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the same lock the setters use, so a bit set
            // while this pass runs is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel = mViewModel;
        final ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel diagnosticsViewModel = mDiagnosticsViewModel;
        final int viewModelYandexMapsTermsVisibility;
        final boolean viewModelYandexMapsTermsOfUseVisibleGetValue;
        // Mask 0x16 covers a full refresh, a new about model and a LiveData change, and any of
        // these means the LiveData or its value may differ. Example: with only 0x2 set, 0x2 & 0x16
        // = 0x2, so the value is reread. With only 0x8 set the result is 0, and the map-terms
        // views are left alone.
        final androidx.lifecycle.LiveData<Boolean> viewModelYandexMapsTermsOfUseVisible = ((dirtyFlags & 0x16L) != 0L)
                ? ((viewModel != null) ? viewModel.getYandexMapsTermsOfUseVisible() : null) : null;
        if ((dirtyFlags & 0x16L) != 0) {
            // Moves the observer for local slot 1 to the current LiveData, or drops it when the
            // reference is null. Later value changes then return through onFieldChange with id 1.
            updateLiveDataRegistration(1, viewModelYandexMapsTermsOfUseVisible);
            // safeUnbox turns a null model, a null LiveData or a null value into false, so in each
            // of those cases the row is hidden with GONE.
            viewModelYandexMapsTermsOfUseVisibleGetValue = ViewDataBinding.safeUnbox(
                    (viewModelYandexMapsTermsOfUseVisible != null) ? viewModelYandexMapsTermsOfUseVisible.getValue() : null);
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModelYandexMapsTermsOfUseVisibleGetValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            viewModelYandexMapsTermsVisibility = viewModelYandexMapsTermsOfUseVisibleGetValue
                    ? View.VISIBLE
                    : View.GONE;
        } else {
            // This value is only read inside the later 0x16 block, which this branch never
            // reaches.
            viewModelYandexMapsTermsVisibility = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full refresh (0x10). Later setter calls can leave
            // them in place because the listeners read the models at click time.
            companyName.setOnClickListener(mCompanyNameCallback);
            privacyPolicyLayout.setOnClickListener(mPrivacyPolicyCallback);
            rateUsLayout.setOnClickListener(mRateUsCallback);
            siteLayout.setOnClickListener(mSiteCallback);
            webVersionLayout.setOnClickListener(mWebVersionCallback);
            yandexMapsTermsLayout.setOnClickListener(mYandexMapsTermsCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14: a full refresh or a new about model passes the model down, while a
            // LiveData-only change (0x2) skips this step.
            logoLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The divider and the row share one visibility value, so they appear and disappear
            // together.
            yandexMapsTermsDivider.setVisibility(viewModelYandexMapsTermsVisibility);
            yandexMapsTermsLayout.setVisibility(viewModelYandexMapsTermsVisibility);
        }
        // The included binding runs last, after it has received the current view model.
        executeBindingsOn(logoLayout);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 site, 2 rate us, 3 web version, 4
        // privacy policy, 5 map terms, 6 company name.
        switch (sourceId) {
            case 6: {
                // The company name is the only row sent to the diagnostics model instead of the
                // about model.
                final ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel viewModel = mDiagnosticsViewModel;
                // Each case reads the field once into a local and does nothing if no model has
                // been set yet.
                if ((viewModel) != null) {
                    viewModel.onUnlockDiagnosticsClick();
                }
                break;
            }
            case 4: {
                final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel1 = mViewModel;
                if ((viewModel1) != null) {
                    viewModel1.onPrivacyPolicyClick();
                }
                break;
            }
            case 2: {
                final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel2 = mViewModel;
                if ((viewModel2) != null) {
                    viewModel2.onRateUsClick();
                }
                break;
            }
            case 5: {
                final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel3 = mViewModel;
                if ((viewModel3) != null) {
                    viewModel3.onYandexMapsTermsClick();
                }
                break;
            }
            case 3: {
                final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel4 = mViewModel;
                if ((viewModel4) != null) {
                    viewModel4.onWebVersionClick();
                }
                break;
            }
            case 1: {
                final ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel5 = mViewModel;
                if ((viewModel5) != null) {
                    viewModel5.onBrowseSiteClick();
                }
                break;
            }
            default:
                break;
        }
    }

}
