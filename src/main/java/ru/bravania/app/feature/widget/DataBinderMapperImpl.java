/*
 * Answers data binding lookups for a module that has no binding layouts: both getDataBinder calls
 * return null, and getLayoutId returns 0 for every tag. Only the variable-name table has content,
 * and collectDependencies adds the base adapters mapper so that its lookups are reached as well.
 */
package ru.bravania.app.feature.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget module's mapper: the module has no binding layouts of its own, only the variable ids
 * of BR, and it brings in the base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five names put in below, and convertBrIdToString is the only reader.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.deviceName, "deviceName");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.updateAlreadyDownloaded, "updateAlreadyDownloaded");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
