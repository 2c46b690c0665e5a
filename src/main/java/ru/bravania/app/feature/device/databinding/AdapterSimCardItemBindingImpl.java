/*
 * Binds one SIM card entry to its row views from two inputs: the SimInfo item and a Boolean that
 * shows or hides a one-active-SIM description. Each setter sets its own dirty bit (0x1 item, 0x2
 * Boolean), and invalidateAll sets 0x4. executeBindings then runs only the view updates whose mask
 * matches those bits. Most views go through helper functions that receive either the whole item or
 * one of its fields. The visibility of the tariff views depends on whether the daily payment and
 * the active tariff are instances of their Impl classes.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.sim.SimBindingKt;
import ru.bravania.app.feature.device.sim.model.ItemDailyPayment;
import ru.bravania.app.feature.device.sim.model.ItemDailyPaymentImpl;
import ru.bravania.app.feature.device.sim.model.SimLastUpdate;
import ru.bravania.app.feature.device.sim.model.SimSlot;
import ru.bravania.app.feature.device.sim.tariffs.TariffsBindingKt;
import ru.bravania.sdk.settings.domain.model.ActiveTariff;
import ru.bravania.sdk.settings.domain.model.ActiveTariffImpl;
import ru.bravania.sdk.settings.domain.model.SupportedTariff;

public class AdapterSimCardItemBindingImpl extends AdapterSimCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views with ids but no binding expressions are placed in slots 22 to 27. They are found
     * by id, so the constructor clears no tags on them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hint, 22);
        sViewsWithIds.put(R.id.sim_cardview, 23);
        sViewsWithIds.put(R.id.balance_holder, 24);
        sViewsWithIds.put(R.id.currentTariffTitle, 25);
        sViewsWithIds.put(R.id.dailyPaymentChip, 26);
        sViewsWithIds.put(R.id.hintIcon, 27);
    }
    /**
     * Slot 0 holds the root LinearLayout and slot 3 a text view bound to the SIM slot; neither is
     * exposed by the parent class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    /**
     * Bits: 0x1 item changed, 0x2 showOneSimActiveDesc changed, 0x4 full refresh. The -1 start
     * value is replaced by invalidateAll in the constructor, and every access holds this object's
     * lock.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills a 28-element array, slots 0 to 27.
     */
    public AdapterSimCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must line up with the parent constructor's parameter order. For example, slot 24
     * is passed second and becomes balanceHolder, and slot 15 is passed last and becomes tariffs.
     */
    private AdapterSimCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate bound views.
        this.activeTariffTitle.setTag(null);
        this.balanceText.setTag(null);
        this.copyPhoneButton.setTag(null);
        this.currentTariffLayout.setTag(null);
        this.dailyPaymentText.setTag(null);
        this.errorText.setTag(null);
        this.helpButton.setTag(null);
        this.helpButtonIcon.setTag(null);
        this.helpButtonText.setTag(null);
        this.lastSyncText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.oneSimActiveDesc.setTag(null);
        this.operatorIcon.setTag(null);
        this.paymentButton.setTag(null);
        this.phoneNumberText.setTag(null);
        this.simActiveStatus.setTag(null);
        this.simHeader.setTag(null);
        this.simLayout.setTag(null);
        this.tariffEndDate.setTag(null);
        this.tariffStartDate.setTag(null);
        this.tariffs.setTag(null);
        // invalidateAll runs last, after every field is set, so the first pass binds all views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x4 passes both the 0x5 and 0x6 checks, so every view is refreshed on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8060942 goes to setItem and id 8060950 to setShowOneSimActiveDesc, each through a cast
     * that throws ClassCastException for a value of the wrong type. Any other id returns false and
     * leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.sim.model.SimInfo) variable);
        }
        else if (8060950 == variableId) {
            setShowOneSimActiveDesc((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so a pass triggered by this call sees it.
     */
    @Override
    public void setItem(@Nullable ru.bravania.app.feature.device.sim.model.SimInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2. When this is the only change, executeBindings updates just
     * oneSimActiveDesc and skips every item-driven view.
     */
    @Override
    public void setShowOneSimActiveDesc(@Nullable java.lang.Boolean ShowOneSimActiveDesc) {
        this.mShowOneSimActiveDesc = ShowOneSimActiveDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060950);
        super.requestRebind();
    }

    /**
     * Takes the mask and clears it under the lock. A setter that runs during the view updates sets
     * its bit again and triggers a new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.sim.model.SimInfo item = mItem;
        java.lang.Boolean showOneSimActiveDesc = mShowOneSimActiveDesc;
        int itemSimHeaderVISIBLEViewGONE = 0;
        boolean itemHeaderVisible = false;
        List<SupportedTariff> itemSupportedTariffs = null;
        int showOneSimActiveDescViewVISIBLEViewGONE = 0;
        ActiveTariff itemActiveTariff = null;
        int itemCurrentTariffLayoutVISIBLEViewGONE = 0;
        java.lang.String itemCurrency = null;
        boolean itemDailyPaymentImpl = false;
        boolean itemActiveTariffImpl = false;
        int itemBalance = 0;
        int itemActiveTariffImplViewGONEViewVISIBLE = 0;
        SimSlot itemSimSlot = null;
        ItemDailyPayment itemDailyPayment = null;
        boolean itemActive = false;
        SimLastUpdate itemLastUpdate = null;

        // Runs for an item change (0x1) or a full refresh (0x4). With a null item the balance
        // stays 0, the currency and the slot null, and both instanceof checks below are false.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (item != null) {
                        // read item.balance
                        itemBalance = item.getBalance();
                        // read item.currency
                        itemCurrency = item.getCurrency();
                        // read item.slot
                        itemSimSlot = item.getSlot();
                        // read item.supportedTariffs
                        itemSupportedTariffs = item.getSupportedTariffs();
                        // read item.headerVisible
                        itemHeaderVisible = item.getHeaderVisible();
                        // read item.dailyPayment
                        itemDailyPayment = item.getDailyPayment();
                        // read item.activeTariff
                        itemActiveTariff = item.getActiveTariff();
                        // read item.lastUpdate
                        itemLastUpdate = item.getLastUpdate();
                        // read item.active
                        itemActive = item.getActive();
                    }


                    if ((dirtyFlags & 0x5L) != 0) {
                        if (itemHeaderVisible) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read item.headerVisible ? View.VISIBLE : View.GONE
                    itemSimHeaderVISIBLEViewGONE = (itemHeaderVisible) ? android.view.View.VISIBLE : android.view.View.GONE;


                    // read item.dailyPayment instanceof ItemDailyPaymentImpl
                    itemDailyPaymentImpl = itemDailyPayment instanceof ItemDailyPaymentImpl;
                    // read item.activeTariff instanceof ActiveTariffImpl
                    itemActiveTariffImpl = itemActiveTariff instanceof ActiveTariffImpl;

                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemDailyPaymentImpl) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

            if ((dirtyFlags & 0x5L) != 0) {
                if (itemActiveTariffImpl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read item.dailyPayment instanceof ItemDailyPaymentImpl ? View.VISIBLE : View.GONE
            itemCurrentTariffLayoutVISIBLEViewGONE = (itemDailyPaymentImpl) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read item.activeTariff instanceof ActiveTariffImpl ? View.GONE : View.VISIBLE
            itemActiveTariffImplViewGONEViewVISIBLE = (itemActiveTariffImpl) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs for the Boolean's own bit (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // safeUnbox returns false for null, so an unset Boolean hides the description
                // instead of throwing on unboxing.
                boolean safeUnboxShowOneSimActiveDesc = androidx.databinding.ViewDataBinding.safeUnbox(showOneSimActiveDesc);

                if ((dirtyFlags & 0x6L) != 0) {
                    if(safeUnboxShowOneSimActiveDesc) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read showOneSimActiveDesc ? View.VISIBLE : View.GONE
                showOneSimActiveDescViewVISIBLEViewGONE = (safeUnboxShowOneSimActiveDesc) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Several helpers receive the whole item, possibly null, rather than a single field. Each
        // helper decides its own view's content from that item.
        if ((dirtyFlags & 0x5L) != 0) {
            SimBindingKt.setActiveTariffVisibility(this.activeTariffTitle, item);
            SimBindingKt.setBalanceText(this.balanceText, itemBalance, itemCurrency);
            SimBindingKt.setCopyPhoneButton(this.copyPhoneButton, item);
            this.currentTariffLayout.setVisibility(itemCurrentTariffLayoutVISIBLEViewGONE);
            TariffsBindingKt.setDailyPayment(this.dailyPaymentText, itemDailyPayment);
            SimBindingKt.setErrorText(this.errorText, item);
            SimBindingKt.setErrorHelpButtonVisibility(this.helpButton, item);
            SimBindingKt.setErrorHelpButtonImage(this.helpButtonIcon, item);
            SimBindingKt.setErrorHelpButtonText(this.helpButtonText, item);
            SimBindingKt.setSyncTime(this.lastSyncText, itemLastUpdate);
            SimBindingKt.setSimSlot(this.mboundView3, itemSimSlot);
            SimBindingKt.setOperatorIcon(this.operatorIcon, item);
            SimBindingKt.setPaymentButtonVisibility(this.paymentButton, item);
            SimBindingKt.setPhoneNumber(this.phoneNumberText, item);
            SimBindingKt.setSimActiveStatus(this.simActiveStatus, itemActive);
            this.simHeader.setVisibility(itemSimHeaderVISIBLEViewGONE);
            SimBindingKt.setTariffEndDate(this.tariffEndDate, item);
            SimBindingKt.setTariffStartDate(this.tariffStartDate, item);
            // Hands the supported tariff list to the RecyclerView; the next line sets the list's
            // visibility from the active-tariff check.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.tariffs, itemSupportedTariffs);
            this.tariffs.setVisibility(itemActiveTariffImplViewGONEViewVISIBLE);
        }
        // Kept apart from the item block, so changing only the Boolean does not rebind the other
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.oneSimActiveDesc.setVisibility(showOneSimActiveDescViewVISIBLEViewGONE);
        }
    }

    /**
     * The parent was given a local field count of 0, so no observable fields are registered and
     * this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
