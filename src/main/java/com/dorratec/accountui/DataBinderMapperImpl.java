/*
 * Maps this module's layout resources to their generated data-binding classes for the Android data
 * binding runtime. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, which must read "layout/<name>_0", then selects
 * and checks the binding class to construct. getLayoutId runs the reverse path from tag to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. Layouts it does not know yield null or 0, and collectDependencies lists
 * five other mappers returned alongside this one.
 */
package com.dorratec.accountui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import account.binding.AccountCancellationBindingImpl;
import account.binding.BaseStatusViewBindingImpl;
import account.binding.BindThirdFragBindingImpl;
import account.binding.ChooseModifyPassBindingImpl;
import account.binding.MeAccountLoginQuickFragBindingImpl;
import account.binding.FragmentAccountMainBindingImpl;
import account.binding.FragmentAccountCancellationBindingImpl;
import account.binding.MeAccountLoginFragBindingImpl;
import account.binding.MeAccountSelfLoginDialogBindingImpl;
import account.binding.MeAccountSetPassFragBindingImpl;
import account.binding.MeGetCodeBindingImpl;
import account.binding.PrivateBindFragmentBindingImpl;
import account.binding.PrivateGetCodeBindingImpl;
import account.binding.SetNewPassBindingImpl;
import account.binding.SetPrivateBindSuccessFragBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15 with no gaps, and 0 is left unused because SparseIntArray.get
   * returns 0 for an absent key. Adding a layout needs the next number plus a lookup entry, a
   * switch case and an InnerLayoutIdLookup entry.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTCANCELLATION = 1;

  public static final int LAYOUT_BASESTATUSVIEW = 2;

  public static final int LAYOUT_FRAGMENTACCOUNTCANCELLATION = 3;

  public static final int LAYOUT_MEACCOUNTGETCODEFRAG = 4;

  public static final int LAYOUT_MEACCOUNTLOGINFRAG = 5;

  public static final int LAYOUT_MEACCOUNTLOGINQUICKFRAG = 6;

  public static final int LAYOUT_MEACCOUNTMAINFRAG = 7;

  public static final int LAYOUT_MEACCOUNTSELFLOGINDIALOG = 8;

  public static final int LAYOUT_MEACOOUNTSETPASSFRAG = 9;

  public static final int LAYOUT_SETPRIVATEBINDFRAG = 10;

  public static final int LAYOUT_SETPRIVATEBINDSUCCESSFRAG = 11;

  public static final int LAYOUT_SETPRIVATEBINDTHIRDFRAG = 12;

  public static final int LAYOUT_SETPRIVATECHOOSEMODIFYPASS = 13;

  public static final int LAYOUT_SETPRIVATEGETCODEFRAG = 14;

  public static final int LAYOUT_SETPRIVATESETNEWPASSFRAG = 15;

  /**
   * Keyed by resource id and valued by the local constants; the initial capacity of 15 matches the
   * 15 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancellation, LAYOUT_ACTIVITYACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_status_view, LAYOUT_BASESTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_cancellation, LAYOUT_FRAGMENTACCOUNTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_get_code_frag, LAYOUT_MEACCOUNTGETCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_login_frag, LAYOUT_MEACCOUNTLOGINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_login_quick_frag, LAYOUT_MEACCOUNTLOGINQUICKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_main_frag, LAYOUT_MEACCOUNTMAINFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_self_login_dialog, LAYOUT_MEACCOUNTSELFLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_acoount_set_pass_frag, LAYOUT_MEACOOUNTSETPASSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_frag, LAYOUT_SETPRIVATEBINDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_success_frag, LAYOUT_SETPRIVATEBINDSUCCESSFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_bind_third_frag, LAYOUT_SETPRIVATEBINDTHIRDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_choose_modify_pass, LAYOUT_SETPRIVATECHOOSEMODIFYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_get_code_frag, LAYOUT_SETPRIVATEGETCODEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_private_set_new_pass_frag, LAYOUT_SETPRIVATESETNEWPASSFRAG);
  }

  /**
   * Worked case: layoutId R.layout.base_status_view maps to 2, the tag must equal
   * "layout/base_status_view_0", and a BaseStatusViewBindingImpl over that view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, which skips the switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws rather than returning null, so it is treated
      // as an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case names and binding class names do not always match; for example,
      // LAYOUT_MEACCOUNTMAINFRAG builds FragmentAccountMainBindingImpl. The tag check inside each
      // case is what ties the view to the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTCANCELLATION: {
          // equals is called on the literal, so a tag that is not this exact String fails the
          // match and falls through to the throw.
          if ("layout/activity_account_cancellation_0".equals(tag)) {
            return new AccountCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESTATUSVIEW: {
          if ("layout/base_status_view_0".equals(tag)) {
            return new BaseStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTCANCELLATION: {
          if ("layout/fragment_account_cancellation_0".equals(tag)) {
            return new FragmentAccountCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACCOUNTGETCODEFRAG: {
          if ("layout/me_account_get_code_frag_0".equals(tag)) {
            return new MeGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_get_code_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACCOUNTLOGINFRAG: {
          if ("layout/me_account_login_frag_0".equals(tag)) {
            return new MeAccountLoginFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_login_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACCOUNTLOGINQUICKFRAG: {
          if ("layout/me_account_login_quick_frag_0".equals(tag)) {
            return new MeAccountLoginQuickFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_login_quick_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACCOUNTMAINFRAG: {
          if ("layout/me_account_main_frag_0".equals(tag)) {
            return new FragmentAccountMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_main_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACCOUNTSELFLOGINDIALOG: {
          if ("layout/me_account_self_login_dialog_0".equals(tag)) {
            return new MeAccountSelfLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_account_self_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACOOUNTSETPASSFRAG: {
          if ("layout/me_acoount_set_pass_frag_0".equals(tag)) {
            return new MeAccountSetPassFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_acoount_set_pass_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATEBINDFRAG: {
          if ("layout/set_private_bind_frag_0".equals(tag)) {
            return new PrivateBindFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATEBINDSUCCESSFRAG: {
          if ("layout/set_private_bind_success_frag_0".equals(tag)) {
            return new SetPrivateBindSuccessFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_success_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATEBINDTHIRDFRAG: {
          if ("layout/set_private_bind_third_frag_0".equals(tag)) {
            return new BindThirdFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_bind_third_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATECHOOSEMODIFYPASS: {
          if ("layout/set_private_choose_modify_pass_0".equals(tag)) {
            return new ChooseModifyPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_choose_modify_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATEGETCODEFRAG: {
          if ("layout/set_private_get_code_frag_0".equals(tag)) {
            return new PrivateGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_get_code_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPRIVATESETNEWPASSFRAG: {
          if ("layout/set_private_set_new_pass_frag_0".equals(tag)) {
            return new SetNewPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_private_set_new_pass_frag is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  /**
   * Array form for layouts with several root views. Here it only checks that the first view has a
   * tag when the layout is known, and returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so a null or empty array returns null instead of throwing.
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
  public int getLayoutId(String tag) {
    // 0 is the no-match value for both a null tag and an unknown one.
    if (tag == null) {
      return 0;
    }
    // Round trip with the lookup above: "layout/base_status_view_0" gives
    // R.layout.base_status_view, while an unknown tag gets null from the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 23, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added; each call creates new instances of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcoreui.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    result.add(new com.dorratec.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 23 are assigned in alphabetical order of the names, with 0 taken by
   * "_all"; the capacity of 24 equals the number of entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowDown");
      sKeys.put(2, "arrowLeft");
      sKeys.put(3, "arrowRight");
      sKeys.put(4, "arrowUp");
      sKeys.put(5, "click");
      sKeys.put(6, "clickProxy");
      sKeys.put(7, "darkMode");
      sKeys.put(8, "direction");
      sKeys.put(9, "emptyImage");
      sKeys.put(10, "errorImage");
      sKeys.put(11, "head");
      sKeys.put(12, "index");
      sKeys.put(13, "info");
      sKeys.put(14, "isBlack");
      sKeys.put(15, "isBlackBg");
      sKeys.put(16, "isCami");
      sKeys.put(17, "itemInfo");
      sKeys.put(18, "model");
      sKeys.put(19, "position");
      sKeys.put(20, "showButtonIfError");
      sKeys.put(21, "tintColor");
      sKeys.put(22, "viewClickable");
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Reverse of the switch's tag checks: each key is the tag a layout's root view carries, and each
   * value is that layout's resource id. Keys must match the strings in getDataBinder character for
   * character, including the me_acoount spelling.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_account_cancellation_0", R.layout.activity_account_cancellation);
      sKeys.put("layout/base_status_view_0", R.layout.base_status_view);
      sKeys.put("layout/fragment_account_cancellation_0", R.layout.fragment_account_cancellation);
      sKeys.put("layout/me_account_get_code_frag_0", R.layout.me_account_get_code_frag);
      sKeys.put("layout/me_account_login_frag_0", R.layout.me_account_login_frag);
      sKeys.put("layout/me_account_login_quick_frag_0", R.layout.me_account_login_quick_frag);
      sKeys.put("layout/me_account_main_frag_0", R.layout.me_account_main_frag);
      sKeys.put("layout/me_account_self_login_dialog_0", R.layout.me_account_self_login_dialog);
      sKeys.put("layout/me_acoount_set_pass_frag_0", R.layout.me_acoount_set_pass_frag);
      sKeys.put("layout/set_private_bind_frag_0", R.layout.set_private_bind_frag);
      sKeys.put("layout/set_private_bind_success_frag_0", R.layout.set_private_bind_success_frag);
      sKeys.put("layout/set_private_bind_third_frag_0", R.layout.set_private_bind_third_frag);
      sKeys.put("layout/set_private_choose_modify_pass_0", R.layout.set_private_choose_modify_pass);
      sKeys.put("layout/set_private_get_code_frag_0", R.layout.set_private_get_code_frag);
      sKeys.put("layout/set_private_set_new_pass_frag_0", R.layout.set_private_set_new_pass_frag);
    }
  }
}
