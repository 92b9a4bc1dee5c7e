/*
 * Binds and releases KMainActivity's RecyclerView field. The constructors look up
 * center_reclycleview under the window's decor view, or under a given root, and assign it. unbind
 * clears the field.
 */
package tiantian.xiaoshuo1.recyclenestdemo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tiantian.xiaoshuo1.R;

public class KMainActivity_ViewBinding implements Unbinder {
  private KMainActivity target;

  public KMainActivity_ViewBinding(KMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KMainActivity_ViewBinding(KMainActivity target, View source) {
    this.target = target;

    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KMainActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_RecyclerView = null;
  }
}
