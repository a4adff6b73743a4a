/*
 * A ButterKnife binding that finds the row's three child views by id and assigns them to the
 * target's fields, then clears those fields on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind may run only once.
 */
package net.brarador.cunghoangdao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class ChildOfPageDiffView_ViewBinding implements Unbinder {
  private ChildOfPageDiffView target;

  public ChildOfPageDiffView_ViewBinding(ChildOfPageDiffView target) {
    // The view itself serves both as the target and as the root searched for its children.
    this(target, target);
  }

  public ChildOfPageDiffView_ViewBinding(ChildOfPageDiffView target, View source) {
    this.target = target;

    target.tvTitleOneChildAppDiff = Utils.findRequiredViewAsType(source, R.id.tvTitleOneChildAppDiff, "field 'tvTitleOneChildAppDiff'", TextView.class);
    target.ivThumbOneChildAppDiff = Utils.findRequiredViewAsType(source, R.id.ivThumbOneChildAppDiff, "field 'ivThumbOneChildAppDiff'", ImageView.class);
    target.llOneChildAppDiff = Utils.findRequiredViewAsType(source, R.id.llOneChildAppDiff, "field 'llOneChildAppDiff'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildOfPageDiffView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind hit the
    // check above.
    this.target = null;

    target.tvTitleOneChildAppDiff = null;
    target.ivThumbOneChildAppDiff = null;
    target.llOneChildAppDiff = null;
  }
}
