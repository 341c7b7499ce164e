/*
 * Shows local-life categories in a RecyclerView. Each row shows the category name and an image
 * loaded with Glide. Rows whose store count is "0" are dimmed and do not respond to clicks. Other
 * rows report the clicked category and its position to the registered listener. The list and the
 * listener are supplied from outside through setters.
 */
package th.co.elvebex.myservice.app.locollife.category.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.pojo.dao.locallifecategory.ListLocalLifeCategory;

public class LocalLifeCategoryAdapter extends RecyclerView.Adapter<LocalLifeCategoryAdapter.PackageService> {
	private Context mContext;
	private List<ListLocalLifeCategory> listLocalLifeCategories;
	private OnClickServiceListener onClickServiceListener;

	public LocalLifeCategoryAdapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Stores the list by reference and does not notify the adapter. The caller must refresh the
	 * adapter for the change to show.
	 */
	public void setItemAdapter(List<ListLocalLifeCategory> listLocalLifeCategories) {
		this.listLocalLifeCategories = listLocalLifeCategories;
	}

	public void setOnClickServiceListener(OnClickServiceListener onClickServiceListener) {
		this.onClickServiceListener = onClickServiceListener;
	}

	@Override
	public PackageService onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is inflated with the parent for layout parameters but is not attached, as
		// RecyclerView requires.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_service, parent, false);
		return new PackageService(v);
	}

	@Override
	public void onBindViewHolder(PackageService holder, int position) {
		final ListLocalLifeCategory listLocalLifeCategory = listLocalLifeCategories.get(position);
		holder.tvNameService.setText(listLocalLifeCategory.getCategoryName());
		// The placeholder stays visible until Glide finishes loading the image into this holder's
		// view.
		Glide.with(mContext)
				.load(listLocalLifeCategory.getCategoryImage())
				.apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_background))
				.into(holder.ivService);
		// getCountStore must not return null here. Only the exact string "0" disables a row, so a
		// value such as "00" stays enabled.
		if (!listLocalLifeCategory.getCountStore().equals("0")) {
			// The position is captured when the row is bound. The listener must be set before an
			// enabled row is clicked, or the call fails on a null listener.
			holder.itemView.setOnClickListener(view -> onClickServiceListener.onClickService(listLocalLifeCategories.get(position), position));
			holder.ivService.setAlpha(1f);
			holder.tvNameService.setAlpha(1f);
		} else {
			// Holders are reused across rows, so a disabled row must drop any listener and alpha
			// left over from an enabled row.
			holder.itemView.setOnClickListener(null);
			holder.ivService.setAlpha(0.2f);
			holder.tvNameService.setAlpha(0.2f);
		}
	}

	@Override
	public int getItemCount() {
		// Before setItemAdapter is called the list is null, and the adapter reports zero rows.
		return listLocalLifeCategories == null ? 0 : listLocalLifeCategories.size();
	}

	class PackageService extends RecyclerView.ViewHolder {
		@BindView(R.id.ivAllService)
		ImageView ivService;
		@BindView(R.id.tvServiceName)
		TextView tvNameService;

		PackageService(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnClickServiceListener {
		void onClickService(ListLocalLifeCategory listLocalLifeCategory, int position);
	}
}
