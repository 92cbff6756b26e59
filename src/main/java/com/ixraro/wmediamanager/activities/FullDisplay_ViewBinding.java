/*
 * Binds FullDisplay's six view fields from a root view and routes clicks on moveFileIV to
 * moveToWManagerDir; unbind clears those fields and that one listener, and may run only once.
 */
package com.ixraro.wmediamanager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class FullDisplay_ViewBinding implements Unbinder {
  private FullDisplay target;

  /**
   * Only moveFileIV gets a listener here, so it is the only view kept for unbind; FullDisplay
   * wires its other buttons itself.
   */
  private View moveFileIVView;

  @UiThread
  public FullDisplay_ViewBinding(FullDisplay target) {
    // Searches the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullDisplay_ViewBinding(final FullDisplay target, View source) {
    this.target = target;

    View view;
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.saveIV = Utils.findRequiredViewAsType(source, R.id.saveIV, "field 'saveIV'", ImageView.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.shareIV, "field 'shareIV'", ImageView.class);
    target.binIV = Utils.findRequiredViewAsType(source, R.id.binIV, "field 'binIV'", ImageView.class);
    // Found as a plain View so the same instance can be cast for the field and given the
    // debouncing click listener.
    view = Utils.findRequiredView(source, R.id.moveFileIV, "field 'moveFileIV' and method 'moveToWManagerDir'");
    target.moveFileIV = Utils.castView(view, R.id.moveFileIV, "field 'moveFileIV'", ImageView.class);
    moveFileIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToWManagerDir();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDisplay target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.saveIV = null;
    target.shareIV = null;
    target.binIV = null;
    target.moveFileIV = null;
    target.viewPager = null;

    moveFileIVView.setOnClickListener(null);
    moveFileIVView = null;
  }
}
