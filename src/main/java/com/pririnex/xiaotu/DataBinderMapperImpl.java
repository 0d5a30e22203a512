/*
 * Builds the data-binding object for one of six layouts from an inflated root view, and answers
 * the reverse lookups the binding framework asks for. The static block maps each R.layout id to a
 * small positive code. getDataBinder turns the requested layout id into that code, checks the root
 * view's tag against the tag string expected for that layout, and constructs the matching binding
 * class. getLayoutId and convertBrIdToString read the LayoutIdLookup and BrIdLookup tables.
 * collectDependencies hands back four further mappers from library modules.
 */
package com.pririnex.xiaotu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.databinding.ActivityMainBindingImpl;
import com.pririnex.xiaotu.databinding.ActivitySplashBindingImpl;
import com.pririnex.xiaotu.databinding.DialogQrResultBindingImpl;
import com.pririnex.xiaotu.databinding.DialogScanTypeBindingImpl;
import com.pririnex.xiaotu.databinding.FragmentMineBindingImpl;
import com.pririnex.xiaotu.databinding.FragmentTab1BindingImpl;

import lookup.BrIdLookup;
import lookup.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGQRRESULT = 3;

  private static final int LAYOUT_DIALOGSCANTYPE = 4;

  private static final int LAYOUT_FRAGMENTMINE = 5;

  private static final int LAYOUT_FRAGMENTTAB1 = 6;

  /**
   * Sized for the six entries added below. The key is the R.layout id and the value is one of the
   * LAYOUT_ codes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_result, LAYOUT_DIALOGQRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_type, LAYOUT_DIALOGSCANTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab1, LAYOUT_FRAGMENTTAB1);
  }

  /**
   * Returns null when layoutId is not one of the six keys. For a known layout, a null tag raises
   * RuntimeException, and any tag other than the exact expected string raises
   * IllegalArgumentException that names the value it received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_mine yields 5, which selects the LAYOUT_FRAGMENTMINE case
    // below, and an unknown id yields 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once before the switch, so a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each layout accepts a single tag, its name with the "_0" suffix, so a tag like
          // "layout/activity_main_1" is rejected.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRRESULT: {
          if ("layout/dialog_qr_result_0".equals(tag)) {
            return new DialogQrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANTYPE: {
          if ("layout/dialog_scan_type_0".equals(tag)) {
            return new DialogScanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB1: {
          if ("layout/fragment_tab1_0".equals(tag)) {
            return new FragmentTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout, the first view in
   * the array must carry a non-null tag, or a RuntimeException is thrown.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The stored Integer is unboxed only after the null check, since a tag absent from the table
    // would otherwise fail on unboxing. Absent tags return 0, like a null tag.
    Integer tmpVal = LayoutIdLookup.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Passes localId straight to BrIdLookup.keys.get and returns its result unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return BrIdLookup.keys.get(localId);
  }

  /**
   * Builds a new list on every call, so callers can modify it without affecting later calls. The
   * initial capacity of 4 matches the four mappers added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvivan.biz.DataBinderMapperImpl());
    result.add(new com.ixvivan.common.DataBinderMapperImpl());
    result.add(new com.ixvivan.permission.DataBinderMapperImpl());
    return result;
  }
}
