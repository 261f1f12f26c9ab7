/*
 * Navigation directions from the visitor bind screen to the set-password screen, carrying one
 * optional boolean, hideBack. setHideBack stores it in a map, and getArguments turns the map into
 * the Bundle passed at navigation, with false when it was never set. equals, hashCode and toString
 * compare or print the action id and hideBack.
 */
package com.dorratec.accountui.account.visitor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

import java.util.HashMap;

public class VisitorBindDirections {
  @NonNull
  public static VisitorBindToSetPassDirections toSetPassDirections() {
    return new VisitorBindToSetPassDirections();
  }

  public static class VisitorBindToSetPassDirections implements NavDirections {
    /**
     * Holds only the "hideBack" key, as a boxed Boolean put by setHideBack.
     */
    public final HashMap arguments = new HashMap();

    public VisitorBindToSetPassDirections() {
    }

    @NonNull
    public VisitorBindToSetPassDirections setHideBack(boolean hideBack) {
      this.arguments.put("hideBack", hideBack);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // A missing key becomes false in the Bundle, so the destination always receives a value.
      if (arguments.containsKey("hideBack")) {
        boolean hideBack = (Boolean) arguments.get("hideBack");
        __outArguments.putBoolean("hideBack", hideBack);
      } else {
        __outArguments.putBoolean("hideBack", false);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBack() {
      // Unboxes the stored value; without a prior setHideBack the entry is null and this throws
      // NullPointerException, which also affects equals, hashCode and toString.
      return (boolean) arguments.get("hideBack");
    }

    @Override
    public int getActionId() {
      return R.id.action_visitorBindFragment_to_setPassFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VisitorBindToSetPassDirections that = (VisitorBindToSetPassDirections) object;
      // Two directions are equal only when both have or both lack hideBack, the values match, and
      // the action ids match.
      if (arguments.containsKey("hideBack") != that.arguments.containsKey("hideBack")) {
        return false;
      }
      if (getHideBack() != that.getHideBack()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitorBindFragmentToSetPassFragment(actionId=" + getActionId() + "){"
          + "hideBack=" + getHideBack()
          + "}";
    }
  }
}
