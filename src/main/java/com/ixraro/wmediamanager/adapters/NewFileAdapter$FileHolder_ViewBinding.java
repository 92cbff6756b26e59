/*
 * Connects a NewFileAdapter.FileHolder to its thumbnail, name label, video badge and selection
 * badge, and clears them on unbind. Each of the four ids must be present in the item view, or
 * construction fails with an exception naming the field. No listeners are installed here, so
 * unbind only nulls fields, and a repeated unbind throws IllegalStateException.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class NewFileAdapter$FileHolder_ViewBinding implements Unbinder {
  private NewFileAdapter.FileHolder target;

  @UiThread
  public NewFileAdapter$FileHolder_ViewBinding(NewFileAdapter.FileHolder target, View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.itemIV, "field 'itemIV'", ImageView.class);
    target.itemNameTV = Utils.findRequiredViewAsType(source, R.id.itemNameTV, "field 'itemNameTV'", TextView.class);
    target.videoIndicator = Utils.findRequiredViewAsType(source, R.id.videoIndicator, "field 'videoIndicator'", FrameLayout.class);
    target.selectionIndicator = Utils.findRequiredViewAsType(source, R.id.selectionIndicator, "field 'selectionIndicator'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFileAdapter.FileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above reject any later unbind.
    this.target = null;

    target.itemIV = null;
    target.itemNameTV = null;
    target.videoIndicator = null;
    target.selectionIndicator = null;
  }
}
