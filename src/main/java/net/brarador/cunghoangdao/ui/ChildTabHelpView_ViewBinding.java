/*
 * A ButterKnife binding that assigns the tab view's image and container by id, then clears both
 * fields on unbind. A missing or wrongly typed view makes the constructor throw. A second unbind
 * throws IllegalStateException.
 */
package net.brarador.cunghoangdao.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class ChildTabHelpView_ViewBinding implements Unbinder {
  private ChildTabHelpView target;

  public ChildTabHelpView_ViewBinding(ChildTabHelpView target) {
    // The view is passed both as the target and as the root searched for its children.
    this(target, target);
  }

  public ChildTabHelpView_ViewBinding(ChildTabHelpView target, View source) {
    this.target = target;

    target.ivChildTabView = Utils.findRequiredViewAsType(source, R.id.ivChildTabView, "field 'ivChildTabView'", ImageView.class);
    target.clParentChildTabView = Utils.findRequiredViewAsType(source, R.id.clParentChildTabView, "field 'clParentChildTabView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ChildTabHelpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind fail on the null check above.
    this.target = null;

    target.ivChildTabView = null;
    target.clParentChildTabView = null;
  }
}
