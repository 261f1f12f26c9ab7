/*
 * Maps this module's seven data-binding layouts to their generated binding classes, and maps
 * binding-variable ids to names. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" before building the binding. getLayoutId does the reverse, going from a tag to
 * an R.layout id through InnerLayoutIdLookup. collectDependencies lists three further mappers that
 * cover the library and the other modules.
 */
package com.dorratec.accountcoreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.MeCountryActBindingImpl;
import binding.CountryHeadBindingImpl;
import binding.CountryItemBindingImpl;
import binding.MeGetCodeViewBindingImpl;
import binding.MeNameViewBindingImpl;
import binding.MePassViewBindingImpl;
import com.dorratec.account.databinding.SimpleWebviewActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means the layout is not one of this module's.
   */
  public static final int LAYOUT_ME_COUNTRY_ACT = 1;

  public static final int LAYOUT_ME_COUNTRY_HEAD_ITEM = 2;

  public static final int LAYOUT_ME_COUNTRY_LAYOUT_ITEM = 3;

  public static final int LAYOUT_ME_GET_CODE_VIEW = 4;

  public static final int LAYOUT_ME_NAME_VIEW = 5;

  public static final int LAYOUT_ME_PASS_VIEW = 6;

  public static final int LAYOUT_SIMPLE_WEBVIEW_ACT = 7;

  /**
   * The capacity of 7 matches the seven entries added below. A new layout needs a constant, an
   * entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_act, LAYOUT_ME_COUNTRY_ACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_head_item, LAYOUT_ME_COUNTRY_HEAD_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_country_layout_item, LAYOUT_ME_COUNTRY_LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_get_code_view, LAYOUT_ME_GET_CODE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_name_view, LAYOUT_ME_NAME_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_pass_view, LAYOUT_ME_PASS_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_webview_act, LAYOUT_SIMPLE_WEBVIEW_ACT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.me_pass_view gives 6, and a layout id from another module gives 0,
    // which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error and throws. It does not return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ME_COUNTRY_ACT: {
          // Only the exact "_0" tag is accepted. Any other tag throws IllegalArgumentException,
          // and the message names both the layout and the tag it received.
          if ("layout/me_country_act_0".equals(tag)) {
            return new MeCountryActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_COUNTRY_HEAD_ITEM: {
          if ("layout/me_country_head_item_0".equals(tag)) {
            return new CountryHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_COUNTRY_LAYOUT_ITEM: {
          if ("layout/me_country_layout_item_0".equals(tag)) {
            return new CountryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_country_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_GET_CODE_VIEW: {
          if ("layout/me_get_code_view_0".equals(tag)) {
            return new MeGetCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_get_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_NAME_VIEW: {
          if ("layout/me_name_view_0".equals(tag)) {
            return new MeNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_name_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ME_PASS_VIEW: {
          if ("layout/me_pass_view_0".equals(tag)) {
            return new MePassViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_pass_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLE_WEBVIEW_ACT: {
          if ("layout/simple_webview_act_0".equals(tag)) {
            return new SimpleWebviewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_webview_act is invalid. Received: " + tag);
        }
      }
    }
    // null is returned only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not known.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry gives 0 rather than null, so the unboxing cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that the first view has a tag. It returns null
    // in every case except the throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tags that getDataBinder checks, and values are R.layout ids. For example,
     * "layout/me_name_view_0" maps to R.layout.me_name_view.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/me_country_act_0", R.layout.me_country_act);
      sKeys.put("layout/me_country_head_item_0", R.layout.me_country_head_item);
      sKeys.put("layout/me_country_layout_item_0", R.layout.me_country_layout_item);
      sKeys.put("layout/me_get_code_view_0", R.layout.me_get_code_view);
      sKeys.put("layout/me_name_view_0", R.layout.me_name_view);
      sKeys.put("layout/me_pass_view_0", R.layout.me_pass_view);
      sKeys.put("layout/simple_webview_act_0", R.layout.simple_webview_act);
    }
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all" and indexes 1 to 5 hold the variable names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "head");
      sKeys.put(3, "index");
      sKeys.put(4, "info");
      sKeys.put(5, "isBlackBg");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    return result;
  }
}
