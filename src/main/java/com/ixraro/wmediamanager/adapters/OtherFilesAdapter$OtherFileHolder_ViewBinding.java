/*
 * Looks up the icon and file-name views of an OtherFileHolder and stores them in its fields, then
 * nulls those fields on unbind. Both ids are required, so a layout missing either one fails when
 * the holder is created. A second unbind throws IllegalStateException because the first releases
 * the target.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class OtherFilesAdapter$OtherFileHolder_ViewBinding implements Unbinder {
  private OtherFilesAdapter.OtherFileHolder target;

  @UiThread
  public OtherFilesAdapter$OtherFileHolder_ViewBinding(OtherFilesAdapter.OtherFileHolder target,
      View source) {
    this.target = target;

    target.itemIC = Utils.findRequiredViewAsType(source, R.id.itemIC, "field 'itemIC'", ImageView.class);
    target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.fileNameTV, "field 'fileNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFilesAdapter.OtherFileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIC = null;
    target.fileNameTV = null;
  }
}
