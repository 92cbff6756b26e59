/*
 * Connects a VideoPlayer screen's video view, controls panel and action icons to its fields, and
 * releases them again. The constructor finds each required view by id under the source view, casts
 * it to the field's type and stores it on the target. The move-file icon also gets a debounced
 * click listener that calls the target's onMoveAction. unbind clears every field and detaches that
 * listener; a second call throws because the target reference is already null.
 */
package com.ixraro.wmediamanager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraro.wmediamanager.R;

public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  /**
   * Kept so that unbind can still reach the move-file view and remove its click listener after the
   * target's fields are cleared.
   */
  private View view2131296393;

  @UiThread
  public VideoPlayer_ViewBinding(VideoPlayer target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayer_ViewBinding(final VideoPlayer target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.controllsView = Utils.findRequiredViewAsType(source, R.id.controllsView, "field 'controllsView'", RelativeLayout.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.binIV = Utils.findRequiredViewAsType(source, R.id.binIV, "field 'binIV'", ImageView.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.shareIV, "field 'shareIV'", ImageView.class);
    target.saveIV = Utils.findRequiredViewAsType(source, R.id.saveIV, "field 'saveIV'", ImageView.class);
    // Fetched as a plain View first because the same view both fills moveFileIV and carries the
    // click listener.
    view = Utils.findRequiredView(source, R.id.moveFileIV, "field 'moveFileIV' and method 'onMoveAction'");
    target.moveFileIV = Utils.castView(view, R.id.moveFileIV, "field 'moveFileIV'", ImageView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above throws on any repeated unbind.
    this.target = null;

    target.videoView = null;
    target.controllsView = null;
    target.backIV = null;
    target.binIV = null;
    target.shareIV = null;
    target.saveIV = null;
    target.moveFileIV = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
