/*
 * Declares the typed binding for the parking debt screen: it holds public references to the named
 * views of the fragment_parking_pay_has_debt layout and the bound debt view model, while a
 * subclass supplies setViewModel and the binding logic. The static inflate and bind helpers all
 * end in the library's inflateInternal or bind with this layout's resource id, using the default
 * binding component when none is given, and cast the result to this type.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;

public abstract class FragmentParkingPayHasDebtBinding extends ViewDataBinding {

	public final androidx.appcompat.widget.AppCompatTextView hasDebtDesc;
	public final androidx.appcompat.widget.AppCompatTextView parkingPayCabinetInfo;
	public final androidx.constraintlayout.widget.ConstraintLayout parkingPayCabinetLayout;
	public final androidx.appcompat.widget.AppCompatTextView parkingPayCabinetTitle;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
	public final androidx.appcompat.widget.Toolbar toolbar;

	/**
	 * Set by the subclass's setViewModel and returned by getViewModel, which gives null until a
	 * view model is set.
	 */
	@Bindable
	protected ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel mViewModel;

	/**
	 * The subclass passes views it has already found in the layout; _localFieldCount is the number
	 * of observable fields it watches.
	 */
	protected FragmentParkingPayHasDebtBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatTextView hasDebtDesc
		, androidx.appcompat.widget.AppCompatTextView parkingPayCabinetInfo
		, androidx.constraintlayout.widget.ConstraintLayout parkingPayCabinetLayout
		, androidx.appcompat.widget.AppCompatTextView parkingPayCabinetTitle
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
		, androidx.appcompat.widget.Toolbar toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.hasDebtDesc = hasDebtDesc;
		this.parkingPayCabinetInfo = parkingPayCabinetInfo;
		this.parkingPayCabinetLayout = parkingPayCabinetLayout;
		this.parkingPayCabinetTitle = parkingPayCabinetTitle;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel viewModel);

	public ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static FragmentParkingPayHasDebtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component; attachToRoot decides whether the new view is added
		// to root or root only supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentParkingPayHasDebtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (FragmentParkingPayHasDebtBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_has_debt, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentParkingPayHasDebtBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentParkingPayHasDebtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates without a parent and without attaching, so the caller has to add the returned
		// root view itself.
		return (FragmentParkingPayHasDebtBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_pay_has_debt, null, false, bindingComponent);
	}
	@NonNull
	public static FragmentParkingPayHasDebtBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentParkingPayHasDebtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds a view that has already been inflated from this layout, instead of inflating a new
		// one.
		return (FragmentParkingPayHasDebtBinding)bind(bindingComponent, view, R.layout.fragment_parking_pay_has_debt);
	}
}
