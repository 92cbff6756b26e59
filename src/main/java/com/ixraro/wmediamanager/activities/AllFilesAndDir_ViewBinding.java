/*
 * Connects the views of AllFilesAndDir's layout to its annotated fields and routes clicks to its
 * handler methods. unbind undoes all of it. The constructor looks up each view by id inside the
 * given source view, and the one-argument form searches the activity window's decor view. Views
 * that carry a click handler are kept in the view fields so unbind can remove their listeners.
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

public class AllFilesAndDir_ViewBinding implements Unbinder {
  private AllFilesAndDir target;

  private View view2131296418;

  private View view2131296308;

  private View view2131296324;

  private View view2131296376;

  private View view2131296419;

  private View view2131296355;

  @UiThread
  public AllFilesAndDir_ViewBinding(AllFilesAndDir target) {
    // Searches the whole window, so the layout must already be set; AllFilesAndDir binds after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFilesAndDir_ViewBinding(final AllFilesAndDir target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.filesRV = Utils.findRequiredViewAsType(source, R.id.filesRV, "field 'filesRV'", RecyclerView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
    // rightIV1 is both a bound field and a click target, so it is looked up once, then cast and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.rightIV1, "field 'rightIV1' and method 'onArrangeAction'");
    target.rightIV1 = Utils.castView(view, R.id.rightIV1, "field 'rightIV1'", ImageView.class);
    view2131296418 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrangeAction();
      }
    });
    target.selectionContolView = Utils.findRequiredViewAsType(source, R.id.selectionContolView, "field 'selectionContolView'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.leftIV, "method 'onBackAction'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV2, "method 'onShareAction'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideIV, "method 'onHideClickEvent'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClickEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFilesAndDir target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds these views after
    // unbinding.
    target.titleTV = null;
    target.filesRV = null;
    target.emptyTV = null;
    target.countTV = null;
    target.rightIV1 = null;
    target.selectionContolView = null;

    // Removing each listener drops its reference to target before the view field is cleared.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
