/*
 * Binds a ShowFilesAdapter.ShowFileHolder to its item view: the constructor finds the image, the
 * video overlay and the selection overlay by id and stores them in the holder, throwing if a view
 * is absent or of another type. unbind nulls those fields again.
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

public class ShowFilesAdapter$ShowFileHolder_ViewBinding implements Unbinder {
  private ShowFilesAdapter.ShowFileHolder target;

  @UiThread
  public ShowFilesAdapter$ShowFileHolder_ViewBinding(ShowFilesAdapter.ShowFileHolder target,
      View source) {
    this.target = target;

    target.itemIV = Utils.findRequiredViewAsType(source, R.id.itemIV, "field 'itemIV'", ImageView.class);
    target.videoIndicator = Utils.findRequiredViewAsType(source, R.id.videoIndicator, "field 'videoIndicator'", FrameLayout.class);
    target.selectionIndicator = Utils.findRequiredViewAsType(source, R.id.selectionIndicator, "field 'selectionIndicator'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFilesAdapter.ShowFileHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIV = null;
    target.videoIndicator = null;
    target.selectionIndicator = null;
  }
}
