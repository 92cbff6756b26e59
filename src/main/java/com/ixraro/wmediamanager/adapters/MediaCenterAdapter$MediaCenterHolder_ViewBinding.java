/*
 * Binds a MediaCenterHolder's text item and routes taps on it to onMediaCenterItemClick. The
 * constructor finds the required view by id, casts it to TextView, and keeps the raw view so
 * unbind can detach the listener. unbind clears the field and the listener in one pass and throws
 * if called again after the target was released.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class MediaCenterAdapter$MediaCenterHolder_ViewBinding implements Unbinder {
  private MediaCenterAdapter.MediaCenterHolder target;

  private View view2131296383;

  @UiThread
  public MediaCenterAdapter$MediaCenterHolder_ViewBinding(final MediaCenterAdapter.MediaCenterHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mediaCenterItemTV, "field 'mediaCenterItemTV' and method 'onMediaCenterItemClick'");
    target.mediaCenterItemTV = Utils.castView(view, R.id.mediaCenterItemTV, "field 'mediaCenterItemTV'", TextView.class);
    view2131296383 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaCenterItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaCenterAdapter.MediaCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaCenterItemTV = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
