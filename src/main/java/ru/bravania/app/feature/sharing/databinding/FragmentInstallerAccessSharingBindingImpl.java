/*
 * Fills the installer access sharing screen from its view model and keeps the views in step with
 * seven LiveData values the model exposes. A change to any of them, a new view model or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the values whose bits are set, and re-registers each
 * LiveData in its own slot from 0 to 6. It then writes the results to the matching views. Clicks
 * on allowAccess come back through _internalCallbackOnClick, and edits in the search field reach
 * the view model through OnTextChangedImpl.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentInstallerAccessSharingBindingImpl extends FragmentInstallerAccessSharingBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views without binding expressions to slots 10–17 of the bindings array. Views that
   * do have expressions are found by their tags and take slots 0–9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.scroll, 11);
    sViewsWithIds.put(R.id.installerTitle, 12);
    sViewsWithIds.put(R.id.installersLayout, 13);
    sViewsWithIds.put(R.id.accessTime, 14);
    sViewsWithIds.put(R.id.accessTimeTitle, 15);
    sViewsWithIds.put(R.id.instruction, 16);
    sViewsWithIds.put(R.id.button_container, 17);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * A single click listener, created in the constructor, that reports source id 1 back to
   * _internalCallbackOnClick. It is attached only on a full rebind.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback6;

  // dirty flag
  private  long mDirtyFlags = -1L;
  /**
   * mapBindings walks the inflated tree and fills an array of 18 slots: tagged bound views go into
   * 0–9 and the id-mapped views above into 10–17.
   */
  public FragmentInstallerAccessSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * The 7 is the number of LiveData slots that executeBindings registers. The casts map array
   * slots onto the parent's view fields; for example, slot 7 becomes accessActive and slot 14
   * becomes accessTime.
   */
  private FragmentInstallerAccessSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (android.widget.FrameLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        );
    // Bound views were located through their layout tags, and the tags are cleared once the views
    // are stored in fields.
    this.accessActive.setTag(null);
    this.accessTimeValue.setTag(null);
    this.activeList.setTag(null);
    this.allowAccess.setTag(null);
    this.installerList.setTag(null);
    this.installerListUndefined.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.searchRequest.setTag(null);
    this.searchRequestEdit.setTag(null);
    // Ties this binding to the root view so the library can find the binding again from that view.
    setRootTag(root);
    // listeners
    mCallback6 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
    // Runs last so the first rebind sees every stored view and the click callback already in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing because 0x100 alone already matches every group mask in
        // executeBindings. 0x1ff, 0x180, 0x181 through 0x1c0, and 0x100 itself all contain that
        // bit, so a full invalidation rewrites every view.
        mDirtyFlags = 0x100L;
    }
    // Schedules executeBindings to run later rather than binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means the views are stale. Right after construction the 0x100 bit is set
        // until the first pass runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is accepted. Any other id returns false so the caller knows
    // nothing was set, and an object of the wrong type fails the cast.
    if (7667713 == variableId) {
      setViewModel((ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel ViewModel) {
    // 0x80 is in every group mask except the click listener's 0x100 mask, so a new model causes
    // every LiveData to be read again from it and re-registered. Because the click callback reads
    // mViewModel at click time, the listener does not need to be reattached.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    // Notifies listeners of this binding that the view model property changed, using the same id
    // as setVariable, and then asks for a rebind.
    notifyPropertyChanged(7667713);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1<<n. For
    // example, slot 3 (installerList) sets 0x8, and slot 6 (selectedItem) sets 0x40. Returning
    // true tells the base class that a rebind is needed, while an unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSearchRequestValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation>) object, fieldId);
        case 1 :
            return onChangeViewModelSelectedInstaller((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstaller>) object, fieldId);
        case 2 :
            return onChangeViewModelSearchRequest((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelInstallerList((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstallerList>) object, fieldId);
        case 4 :
            return onChangeViewModelSearchInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelInstallersWithSharedDevice((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>>) object, fieldId);
        case 6 :
            return onChangeViewModelSelectedItem((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchRequestValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation> ViewModelSearchRequestValidation, int fieldId) {
    // LiveData value changes arrive with fieldId 0. Any other id leaves the flags alone and
    // returns false, and the six handlers below follow the same rule with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedInstaller(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstaller> ViewModelSelectedInstaller, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchRequest(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchRequest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInstallerList(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstallerList> ViewModelInstallerList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInstallersWithSharedDevice(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> ViewModelInstallersWithSharedDevice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedItem(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> ViewModelSelectedItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local is only read when its group bit is set, and in that case it has been assigned
    // below. The null and 0 defaults therefore only stand when the view model or LiveData itself
    // is null.
    java.lang.String viewModelSelectedItemName = null;
    ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation viewModelSearchRequestValidationValue = null;
    androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.validation.SearchRequestValidation> viewModelSearchRequestValidation = null;
    androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> viewModelInstallersWithSharedDevice = null;
    java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice> viewModelInstallersWithSharedDeviceValue = null;
    java.lang.String viewModelSearchRequestGetValue = null;
    int viewModelInstallersWithSharedDeviceViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchInProgress = null;
    int viewModelInstallerListInstallerListUndefinedViewGONEViewVISIBLE = 0;
    int viewModelSearchInProgressViewVISIBLEViewGONE = 0;
    ru.bravania.app.feature.sharing.installers.model.ItemInstaller viewModelSelectedInstallerValue = null;
    // Reading the model once into a local keeps the whole pass on the same model even if
    // setViewModel runs meanwhile.
    ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel viewModel = mViewModel;
    ru.bravania.app.feature.sharing.installers.model.ItemInstallerList viewModelInstallerListValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelSearchRequest = null;
    androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstaller> viewModelSelectedInstaller = null;
    androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> viewModelSelectedItem = null;
    androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.installers.model.ItemInstallerList> viewModelInstallerList = null;
    OnTextChangedImpl viewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

    // 0x1ff covers the seven field bits 0x1–0x40, the model bit 0x80 and the full rebind bit
    // 0x100, so no reads happen when nothing is dirty.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // The text watcher stub is cached in a field and only gets a new target here. With a null
        // view model the local stays null, and the watcher call at the end receives null.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSearchRequestTextChanged, reusing the cached stub
                    if (mViewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    viewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                }
        }


        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchRequestValidation
                    viewModelSearchRequestValidation = viewModel.getSearchRequestValidation();
                }
                // Moves the observer in slot 0 onto the current LiveData, or drops it when that
                // LiveData is null, so a replaced LiveData no longer marks slot 0 dirty.
                updateLiveDataRegistration(0, viewModelSearchRequestValidation);


                if (viewModelSearchRequestValidation != null) {
                    // read viewModel.searchRequestValidation.getValue()
                    viewModelSearchRequestValidationValue = viewModelSearchRequestValidation.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedInstaller
                    viewModelSelectedInstaller = viewModel.getSelectedInstaller();
                }
                updateLiveDataRegistration(1, viewModelSelectedInstaller);


                if (viewModelSelectedInstaller != null) {
                    // read viewModel.selectedInstaller.getValue()
                    viewModelSelectedInstallerValue = viewModelSelectedInstaller.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchRequest
                    viewModelSearchRequest = viewModel.getSearchRequest();
                }
                updateLiveDataRegistration(2, viewModelSearchRequest);


                if (viewModelSearchRequest != null) {
                    // read viewModel.searchRequest.getValue()
                    viewModelSearchRequestGetValue = viewModelSearchRequest.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.installerList
                    viewModelInstallerList = viewModel.getInstallerList();
                }
                updateLiveDataRegistration(3, viewModelInstallerList);


                if (viewModelInstallerList != null) {
                    // read viewModel.installerList.getValue()
                    viewModelInstallerListValue = viewModelInstallerList.getValue();
                }


                // read viewModel.installerList.getValue() instanceof ru.bravania.app.feature.sharing.installers.model.ItemInstallerListUndefined
                boolean viewModelInstallerListInstanceOfRuBravaniaAppFeatureSharingInstallersModelItemInstallerListUndefined = false;


                // Example: an ItemInstallerListUndefined value makes installerListUndefined
                // VISIBLE. Any other value hides it, including null, because instanceof is false
                // for null.
                viewModelInstallerListInstanceOfRuBravaniaAppFeatureSharingInstallersModelItemInstallerListUndefined = viewModelInstallerListValue instanceof ru.bravania.app.feature.sharing.installers.model.ItemInstallerListUndefined;
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelInstallerListInstanceOfRuBravaniaAppFeatureSharingInstallersModelItemInstallerListUndefined) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.installerList.getValue() instanceof ru.bravania.app.feature.sharing.installers.model.ItemInstallerListUndefined ? View.VISIBLE : View.GONE
                viewModelInstallerListInstallerListUndefinedViewGONEViewVISIBLE = ((viewModelInstallerListInstanceOfRuBravaniaAppFeatureSharingInstallersModelItemInstallerListUndefined) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchInProgress
                    viewModelSearchInProgress = viewModel.getSearchInProgress();
                }
                updateLiveDataRegistration(4, viewModelSearchInProgress);


                // read safeUnbox(viewModel.searchInProgress.getValue())
                boolean viewModelSearchInProgressGetValue = false;

                // safeUnbox turns a null Boolean into false, so the progress bar stays GONE until
                // the LiveData holds true.
                if (viewModelSearchInProgress != null) {
                    // read viewModel.searchInProgress.getValue()
                    viewModelSearchInProgressGetValue = ViewDataBinding.safeUnbox(viewModelSearchInProgress.getValue());
                }

            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelSearchInProgressGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(viewModel.searchInProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelSearchInProgressViewVISIBLEViewGONE = ((viewModelSearchInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.installersWithSharedDevice
                    viewModelInstallersWithSharedDevice = viewModel.getInstallersWithSharedDevice();
                }
                updateLiveDataRegistration(5, viewModelInstallersWithSharedDevice);


                // read viewModel.installersWithSharedDevice.getValue().isEmpty()
                boolean viewModelInstallersWithSharedDeviceValueIsEmpty1 = false;

                if (viewModelInstallersWithSharedDevice != null) {
                    // read viewModel.installersWithSharedDevice.getValue()
                    viewModelInstallersWithSharedDeviceValue = viewModelInstallersWithSharedDevice.getValue();
                }


                // A null LiveData or a null list leaves isEmpty false, so accessActive stays
                // VISIBLE. Only a non-null empty list hides it.
                if (viewModelInstallersWithSharedDeviceValue != null) {
                    // read viewModel.installersWithSharedDevice.getValue().isEmpty()
                    viewModelInstallersWithSharedDeviceValueIsEmpty1 = viewModelInstallersWithSharedDeviceValue.isEmpty();
                }

            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelInstallersWithSharedDeviceValueIsEmpty1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.installersWithSharedDevice.getValue().isEmpty()? View.GONE : View.VISIBLE
                viewModelInstallersWithSharedDeviceViewGONEViewVISIBLE = ((viewModelInstallersWithSharedDeviceValueIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                updateLiveDataRegistration(6, viewModelSelectedItem);


                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    ru.bravania.app.feature.sharing.ItemAccessTimeInterval viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();


                    // If the LiveData, its value or the name is null, accessTimeValue is given
                    // null text.
                    if (viewModelSelectedItemGetValue != null) {
                        // read viewModel.selectedItem.getValue().getName()
                        viewModelSelectedItemName = viewModelSelectedItemGetValue.getName();
                    }
                }
        }
    }
    // Each view update uses the same mask as the read group that produced its value, so only views
    // whose inputs changed are touched. The list read for the visibility is the same one handed to
    // activeList.
    if ((dirtyFlags & 0x1a0L) != 0) {

        this.accessActive.setVisibility(viewModelInstallersWithSharedDeviceViewGONEViewVISIBLE);
        ru.bravania.app.feature.sharing.SharingBindingKt.setRecyclerViewNews(this.activeList, viewModelInstallersWithSharedDeviceValue);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessTimeValue, viewModelSelectedItemName);
    }
    // Only a full rebind attaches the click listener, since the callback looks up the current view
    // model when clicked.
    if ((dirtyFlags & 0x100L) != 0) {

        this.allowAccess.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        ru.bravania.app.feature.sharing.SharingBindingKt.setRecyclerViewNews(this.installerList, viewModelInstallerListValue);
        this.installerListUndefined.setVisibility(viewModelInstallerListInstallerListUndefinedViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        this.progressBar.setVisibility(viewModelSearchInProgressViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        ru.bravania.app.feature.sharing.SharingBindingKt.setSearchRequestErrorMessage(this.searchRequest, viewModelSearchRequestValidationValue);
    }
    // searchRequestEdit is written by two groups: the selected installer through
    // setInstallerTextName, and the search text through setText. When both are dirty, the search
    // text is applied second.
    if ((dirtyFlags & 0x182L) != 0) {

        ru.bravania.app.feature.sharing.SharingBindingKt.setInstallerTextName(this.searchRequestEdit, viewModelSelectedInstallerValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchRequestEdit, viewModelSearchRequestGetValue);
    }
    if ((dirtyFlags & 0x180L) != 0) {

        // Only the onTextChanged hook is supplied, while the before and after hooks and the
        // inverse listener are null. Passing a null onTextChanged leaves no hooks at all.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchRequestEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at click time, and a click while no view model is set does nothing.
    // sourceId is not checked because mCallback6 is the only click callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onOpenAccessClick();
    }
  }
  // Listener Stub Implementations
  public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
      /**
       * Holds the view model that receives text changes. The field is replaced on every rebind
       * that has a model, instead of creating a new watcher each time.
       */
      private ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel value;
      public OnTextChangedImpl setValue(ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel value) {
          this.value = value;
          // Returns null for a null model, so the stub is only handed out while value is non-null.
          return value == null ? null : this;
      }
      @Override
      public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
        ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel viewModel = value;

        // Forwards all four TextWatcher arguments to the view model unchanged.
        viewModel.onSearchRequestTextChanged(s, start, before, count);
      }
  }
  // cached text watcher stub, reused between rebinds
  private  OnTextChangedImpl mViewModelOnSearchRequestTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
}
