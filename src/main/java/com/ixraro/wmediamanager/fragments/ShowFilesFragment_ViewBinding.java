/*
 * Binds ShowFilesFragment's filesRV and emptyTV from its inflated layout, throwing if either view
 * is missing, and nulls them on unbind. The target is cleared first, so a second unbind throws.
 */
package com.ixraro.wmediamanager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class ShowFilesFragment_ViewBinding implements Unbinder {
  private ShowFilesFragment target;

  @UiThread
  public ShowFilesFragment_ViewBinding(ShowFilesFragment target, View source) {
    this.target = target;

    target.filesRV = Utils.findRequiredViewAsType(source, R.id.filesRV, "field 'filesRV'", RecyclerView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filesRV = null;
    target.emptyTV = null;
  }
}
