/*
 * Binds the two views of a category list row, an icon and a name, into the adapter's view holder.
 * unbind clears both fields and throws if it is called a second time.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

public class LocalLifeCategoryAdapter$PackageService_ViewBinding implements Unbinder {
	private LocalLifeCategoryAdapter.PackageService target;

	public LocalLifeCategoryAdapter$PackageService_ViewBinding(LocalLifeCategoryAdapter.PackageService target, View source) {
		this.target = target;

		// Both lookups throw if the row layout lacks the id or holds a view of another type.
		target.ivService = Utils.findRequiredViewAsType(source, R.id.ivAllService, "field 'ivService'", ImageView.class);
		target.tvNameService = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvNameService'", TextView.class);
	}

	@Override
	public void unbind() {
		LocalLifeCategoryAdapter.PackageService target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a repeated unbind fails at the check above.
		this.target = null;

		target.ivService = null;
		target.tvNameService = null;
	}
}
