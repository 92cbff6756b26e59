/*
 * Connects Home's annotated fields and click handlers to views in its layout; this is the binding
 * that ButterKnife.bind applies in Home.onCreate. The constructor looks up each required view by
 * id, stores it in Home's fields, and attaches a debouncing click listener that calls the matching
 * Home method. Each clickable view is also kept in a field of its own so that unbind can remove
 * its listener. unbind clears those listeners, nulls Home's view fields, and may be called only
 * once.
 */
package com.ixraro.wmediamanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Home_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private Home target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the other view fields
   * below.
   */
  private View view2131296418;

  private View view2131296376;

  private View view2131296419;

  private View view2131296452;

  private View view2131296359;

  private View view2131296450;

  private View view2131296313;

  private View view2131296414;

  private View view2131296392;

  /**
   * Binds against the activity window's decor view, so ids are searched across the whole window
   * content.
   */
  @UiThread
  public Home_ViewBinding(Home target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    // Reused as a temporary for each view that carries a click handler.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.mediaTV = Utils.findRequiredViewAsType(source, R.id.mediaTV, "field 'mediaTV'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.selectionControlls = Utils.findRequiredViewAsType(source, R.id.selectionControlls, "field 'selectionControlls'", RelativeLayout.class);
    target.clearAllTV = Utils.findRequiredViewAsType(source, R.id.clearAllTV, "field 'clearAllTV'", TextView.class);
    target.itemCountsTV = Utils.findRequiredViewAsType(source, R.id.itemCountsTV, "field 'itemCountsTV'", TextView.class);
    target.saveAllTV = Utils.findRequiredViewAsType(source, R.id.saveAllTV, "field 'saveAllTV'", TextView.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.shareIV, "field 'shareIV'", ImageView.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawerView, "field 'drawerView'", DrawerLayout.class);
    // rightIV1 needs both a field and a handler, so it is looked up once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.rightIV1, "field 'rightIV1' and method 'onFilterEvent'");
    target.rightIV1 = Utils.castView(view, R.id.rightIV1, "field 'rightIV1'", ImageView.class);
    view2131296418 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap doesn't run onFilterEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onMenuClickEvent'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClickEvent();
      }
    });
    // rightIV2 has a handler but no field in Home, so the view is stored only here, for unbind.
    view = Utils.findRequiredView(source, R.id.rightIV2, "method 'onShareClickEvent'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsView, "method 'onSettingClickEvent'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.howToUseView, "method 'onHowToUseEvent'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToUseEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareView, "method 'onShareEvent'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreAppsView, "method 'onMoreAppsEvent'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreAppsEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsView, "method 'onContactUsEvent'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rateUsView, "method 'onRateUsEvent'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUsEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.statusTV = null;
    target.mediaTV = null;
    target.container = null;
    target.selectionControlls = null;
    target.clearAllTV = null;
    target.itemCountsTV = null;
    target.saveAllTV = null;
    target.shareIV = null;
    target.drawerView = null;
    target.rightIV1 = null;
    target.leftIV = null;

    // Removing each listener drops the anonymous class's reference to Home, so these views no
    // longer keep the activity reachable.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
