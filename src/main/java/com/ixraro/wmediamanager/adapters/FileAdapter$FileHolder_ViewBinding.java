/*
 * Fills a FileHolder's thumbnail, video badge and selection badge fields from its item view, and
 * nulls them again on unbind. Each lookup is required, so a layout without one of these ids fails
 * when the holder is built rather than at first use. Calling unbind a second time throws
 * IllegalStateException because the first call clears the target.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class FileAdapter$FileHolder_ViewBinding implements Unbinder {
  private FileAdapter.FileHolder target;

  @UiThread
  public FileAdapter$FileHolder_ViewBinding(FileAdapter.FileHolder target, View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.itemIV, "field 'itemIV'", ImageView.class);
    target.videoIndicator = Utils.findRequiredViewAsType(source, R.id.videoIndicator, "field 'videoIndicator'", FrameLayout.class);
    target.selectionIndicator = Utils.findRequiredViewAsType(source, R.id.selectionIndicator, "field 'selectionIndicator'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAdapter.FileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIV = null;
    target.videoIndicator = null;
    target.selectionIndicator = null;
  }
}
