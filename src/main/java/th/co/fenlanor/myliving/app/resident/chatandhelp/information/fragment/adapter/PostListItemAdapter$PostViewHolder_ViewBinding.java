/*
 * Binds a post row holder's topic text view by id and sets it back to null on unbind.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class PostListItemAdapter$PostViewHolder_ViewBinding implements Unbinder {
  private PostListItemAdapter.PostViewHolder target;

  public PostListItemAdapter$PostViewHolder_ViewBinding(PostListItemAdapter.PostViewHolder target,
      View source) {
    this.target = target;

    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
  }

  @Override
  public void unbind() {
    PostListItemAdapter.PostViewHolder target = this.target;
    // Nulling the target on the first unbind makes any later call throw, so each binding is
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
  }
}
