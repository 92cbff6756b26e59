/*
 * Wires the FilesList activity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's fields, and attaches click listeners that call the activity's
 * handler methods; unbind reverses all of it. The views must already be inflated when the
 * constructor runs, because every lookup is required and a missing id ends construction with an
 * exception. The class keeps its own references to the clicked views so unbind can remove their
 * listeners, and it can be unbound only once.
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

public class FilesList_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private FilesList target;

  /**
   * Each view that gets a click listener is kept in a field like this so unbind can detach it;
   * hideIV, clearIV and deleteIV are held only here, because the activity receives no field for
   * them.
   */
  private View receivedTVView;

  private View sendTVView;

  private View rightIV2View;

  private View rightIV1View;

  private View leftIVView;

  private View hideIVView;

  private View clearIVView;

  private View deleteIVView;

  @UiThread
  public FilesList_ViewBinding(FilesList target) {
    // Searches from the window's decor view, so this form needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilesList_ViewBinding(final FilesList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up and casts it, throwing IllegalStateException with the
    // quoted description if the view is missing or of another type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // A view with both a field and a handler is found once as a plain View and then cast for the
    // field, so the same instance gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.receivedTV, "field 'receivedTV' and method 'onRecivedAction'");
    target.receivedTV = Utils.castView(view, R.id.receivedTV, "field 'receivedTV'", TextView.class);
    receivedTVView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onRecivedAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecivedAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTV, "field 'sendTV' and method 'sendClickAction'");
    target.sendTV = Utils.castView(view, R.id.sendTV, "field 'sendTV'", TextView.class);
    sendTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClickAction();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.receivedFilesRV = Utils.findRequiredViewAsType(source, R.id.receivedFilesRV, "field 'receivedFilesRV'", RecyclerView.class);
    target.sendFilesRV = Utils.findRequiredViewAsType(source, R.id.sendFilesRV, "field 'sendFilesRV'", RecyclerView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
    target.controllsView = Utils.findRequiredViewAsType(source, R.id.controllsView, "field 'controllsView'", LinearLayout.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightIV2, "field 'rightIV2' and method 'shareClick'");
    target.rightIV2 = Utils.castView(view, R.id.rightIV2, "field 'rightIV2'", ImageView.class);
    rightIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV1, "field 'rightIV1' and method 'onArrageClick'");
    target.rightIV1 = Utils.castView(view, R.id.rightIV1, "field 'rightIV1'", ImageView.class);
    rightIV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onBackAction'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackAction();
      }
    });
    // These three views are looked up only to take a listener; nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.hideIV, "method 'onHideClickEvent'");
    hideIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIV, "method 'onClearAction'");
    clearIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteIV, "method 'onDeleteClick'");
    deleteIVView = view;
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
    FilesList target = this.target;
    // The first unbind nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; activity code that
    // reads them afterwards sees null.
    target.titleTV = null;
    target.receivedTV = null;
    target.sendTV = null;
    target.tabLayout = null;
    target.receivedFilesRV = null;
    target.sendFilesRV = null;
    target.countTV = null;
    target.controllsView = null;
    target.emptyTV = null;
    target.rightIV2 = null;
    target.rightIV1 = null;
    target.leftIV = null;

    // Each listener is removed before its saved view is dropped, since the anonymous listener
    // holds the activity and would keep it reachable through the view.
    receivedTVView.setOnClickListener(null);
    receivedTVView = null;
    sendTVView.setOnClickListener(null);
    sendTVView = null;
    rightIV2View.setOnClickListener(null);
    rightIV2View = null;
    rightIV1View.setOnClickListener(null);
    rightIV1View = null;
    leftIVView.setOnClickListener(null);
    leftIVView = null;
    hideIVView.setOnClickListener(null);
    hideIVView = null;
    clearIVView.setOnClickListener(null);
    clearIVView = null;
    deleteIVView.setOnClickListener(null);
    deleteIVView = null;
  }
}
