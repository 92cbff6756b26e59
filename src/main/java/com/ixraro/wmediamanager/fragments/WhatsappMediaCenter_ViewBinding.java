/*
 * Binds WhatsappMediaCenter's mediaCenterRV from the inflated layout, throwing if the view is
 * missing or not a RecyclerView. On unbind the target reference is cleared before the field, so a
 * second unbind throws IllegalStateException.
 */
package com.ixraro.wmediamanager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class WhatsappMediaCenter_ViewBinding implements Unbinder {
  private WhatsappMediaCenter target;

  @UiThread
  public WhatsappMediaCenter_ViewBinding(WhatsappMediaCenter target, View source) {
    this.target = target;

    target.mediaCenterRV = Utils.findRequiredViewAsType(source, R.id.mediaCenterRV, "field 'mediaCenterRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsappMediaCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaCenterRV = null;
  }
}
