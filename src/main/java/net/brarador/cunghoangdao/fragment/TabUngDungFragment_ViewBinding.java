/*
 * Binds a TabUngDungFragment's view fields to views found in a source layout and attaches a
 * debounced click handler to the web server text view that calls onWebClicked. unbind later nulls
 * those fields and detaches the listener. The constructor must run first, and unbind works only
 * once, because a second call finds target already cleared and throws.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class TabUngDungFragment_ViewBinding implements Unbinder {
  private TabUngDungFragment target;

  /**
   * Kept here so unbind can still remove the click listener after the target's own field has been
   * nulled.
   */
  private View viewTvWebServer;

  public TabUngDungFragment_ViewBinding(final TabUngDungFragment target, View source) {
    this.target = target;

    View view;
    target.clTabUngDung = Utils.findRequiredViewAsType(source, R.id.clTabUngDung, "field 'clTabUngDung'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTabUngDung = Utils.findRequiredViewAsType(source, R.id.rvTabUngDung, "field 'rvTabUngDung'", RecyclerView.class);
    target.tvPhienBan = Utils.findRequiredViewAsType(source, R.id.tvPhienBan, "field 'tvPhienBan'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvWebServer, "field 'tvWebServer' and method 'onWebClicked'");
    target.tvWebServer = Utils.castView(view, R.id.tvWebServer, "field 'tvWebServer'", TextView.class);
    viewTvWebServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabUngDungFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTabUngDung = null;
    target.tvTitle = null;
    target.rvTabUngDung = null;
    target.tvPhienBan = null;
    target.tvWebServer = null;

    viewTvWebServer.setOnClickListener(null);
    viewTvWebServer = null;
  }
}
