/*
 * Binds the annotated view fields and click handlers of ShowFiles to views found under a given
 * root, and releases them again in unbind. Each clickable view is looked up as a required view,
 * kept in a private field so its listener can be removed later, and given a
 * DebouncingOnClickListener that calls the matching ShowFiles method. hideIV, clearIV and deleteIV
 * get only a click handler, since ShowFiles has no field for them.
 */
package com.ixraro.wmediamanager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class ShowFiles_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks bindings already
   * released.
   */
  private ShowFiles target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the five view fields below.
   */
  private View view2131296419;

  private View view2131296418;

  private View view2131296376;

  private View view2131296355;

  private View view2131296308;

  private View view2131296324;

  @UiThread
  public ShowFiles_ViewBinding(ShowFiles target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowFiles_ViewBinding(final ShowFiles target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
    target.controllsView = Utils.findRequiredViewAsType(source, R.id.controllsView, "field 'controllsView'", LinearLayout.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightIV2, "field 'rightIV2' and method 'shareClick'");
    target.rightIV2 = Utils.castView(view, R.id.rightIV2, "field 'rightIV2'", ImageView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV1, "field 'rightIV1' and method 'onArrageClick'");
    target.rightIV1 = Utils.castView(view, R.id.rightIV1, "field 'rightIV1'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onBackAction'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAction();
      }
    });
    target.filesRV = Utils.findRequiredViewAsType(source, R.id.filesRV, "field 'filesRV'", RecyclerView.class);
    // hideIV has no field in ShowFiles, so only the listener is set here; clearIV and deleteIV
    // below work the same way.
    view = Utils.findRequiredView(source, R.id.hideIV, "method 'onHideClickEvent'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIV, "method 'onClearAction'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteIV, "method 'onDeleteClick'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFiles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.countTV = null;
    target.controllsView = null;
    target.emptyTV = null;
    target.rightIV2 = null;
    target.rightIV1 = null;
    target.leftIV = null;
    target.filesRV = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
