/*
 * A ButterKnife binding that finds the five ChildOfPageDiffView slots by id and assigns them to
 * the page's fields, then nulls them on unbind. findRequiredViewAsType throws if a slot is missing
 * from the layout or is not a ChildOfPageDiffView. unbind may run only once per binding.
 */
package net.brarador.cunghoangdao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class PageAppDiffView_ViewBinding implements Unbinder {
  private PageAppDiffView target;

  public PageAppDiffView_ViewBinding(PageAppDiffView target) {
    // The page is passed both as the target and as the root searched for its slots.
    this(target, target);
  }

  public PageAppDiffView_ViewBinding(PageAppDiffView target, View source) {
    this.target = target;

    // Each lookup casts to ChildOfPageDiffView, so the layout must declare that class for all five
    // ids.
    target.firstChildOfPageDiffView = Utils.findRequiredViewAsType(source, R.id.firstChildOfPageDiffView, "field 'firstChildOfPageDiffView'", ChildOfPageDiffView.class);
    target.secondChildOfPageDiffView = Utils.findRequiredViewAsType(source, R.id.secondChildOfPageDiffView, "field 'secondChildOfPageDiffView'", ChildOfPageDiffView.class);
    target.threeChildOfPageDiffView = Utils.findRequiredViewAsType(source, R.id.threeChildOfPageDiffView, "field 'threeChildOfPageDiffView'", ChildOfPageDiffView.class);
    target.fourChildOfPageDiffView = Utils.findRequiredViewAsType(source, R.id.fourChildOfPageDiffView, "field 'fourChildOfPageDiffView'", ChildOfPageDiffView.class);
    target.fiveChildOfPageDiffView = Utils.findRequiredViewAsType(source, R.id.fiveChildOfPageDiffView, "field 'fiveChildOfPageDiffView'", ChildOfPageDiffView.class);
  }

  @Override
  public void unbind() {
    PageAppDiffView target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the slot fields is what makes the check above catch
    // any second call.
    this.target = null;

    target.firstChildOfPageDiffView = null;
    target.secondChildOfPageDiffView = null;
    target.threeChildOfPageDiffView = null;
    target.fourChildOfPageDiffView = null;
    target.fiveChildOfPageDiffView = null;
  }
}
