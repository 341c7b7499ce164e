/*
 * Shows a confirmation screen built from a parcelable model passed in through newInstance.
 * onCreate reads that model from the arguments, then onViewCreated sets up the accept button,
 * loads the banner and avatar images with Glide and fills in the room, name and juristic texts. On
 * Lollipop and later the banner gets rounded top corners. Tapping accept starts
 * SyncJuristicHomepageActivity and then calls finish.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.base.BaseFragment

class SyncJuristicHomePageSuccessFragment : BaseFragment() {

	companion object {
		const val KEY_DATA = "data"

		var TAG: String? = SyncJuristicHomePageSuccessFragment::class.java.simpleName

		/**
		 * The model travels in the arguments Bundle, which onCreate reads back under KEY_DATA.
		 */
		fun newInstance(data: SyncJuristicHomepageSuccessModel) =
			SyncJuristicHomePageSuccessFragment().apply {
				arguments = Bundle().apply {
					putParcelable(KEY_DATA, data)
				}
			}
	}

	/**
	 * The view model is scoped to the host activity, so it is shared with that activity's other
	 * fragments. activity!! throws if this is first read while the fragment is detached.
	 */
	val  mViewModel by lazy {
		ViewModelProviders.of(activity!!).get(SyncJuristicHomePageViewModel::class.java)
	}

	private var mData: SyncJuristicHomepageSuccessModel? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no arguments or no value under KEY_DATA, mData stays null and every later mData?.
		// read gives null.
		arguments?.let {
			mData = it.getParcelable(KEY_DATA)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(
			R.layout.fragment_dialog_sync_juristic_homepage_success,
			container,
			false
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initInstances(savedInstanceState)
	}

	private fun initInstances(savedInstanceState: Bundle?) {
		requireView().findViewById<TextView>(R.id.btnAccept).setOnClickListener {
			startActivity(Intent(context, SyncJuristicHomepageActivity::class.java))
			finish()
		}

		context?.let {
			Glide.with(it)
				.load("")
				.apply(
					RequestOptions().error(R.drawable.image_top_juristic_dashboard)
				)
				.into(requireView().findViewById<AppCompatImageView>(R.id.ivJuristic))
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			val curveRadius = 49F

			// The outline extends below the view so only the top corners are rounded
			requireView().findViewById<AppCompatImageView>(R.id.ivJuristic).outlineProvider =
				object : ViewOutlineProvider() {
					override fun getOutline(view: View?, outline: Outline?) {
						// For example, on a view 100 px tall the rectangle ends at 149, so the two
						// bottom corners with radius 49 fall outside the view and only the top
						// corners show as rounded.
						outline?.setRoundRect(
							0,
							0,
							view!!.width,
							(view.height + curveRadius).toInt(),
							curveRadius
						)
					}
				}

			// Without this the outline only shapes the shadow and does not clip the drawn image.
			requireView().findViewById<AppCompatImageView>(R.id.ivJuristic).clipToOutline =
				true
		}

		context?.let {
			Glide.with(it)
				.load(mData?.imageSrc)
				.apply(
					RequestOptions().error(R.drawable.icon_avatar)
				)
				.into(requireView().findViewById<CircleImageView>(R.id.ivMemberInRoom))
		}

		requireView().findViewById<TextView>(R.id.tvMemberInRoomType).text = String.format(
			getString(R.string.string_format_resident_of),
			mData?.room
		)

		requireView().findViewById<TextView>(R.id.tvMemberInRoomName).text = String.format(
			getString(R.string.string_format_you_x),
			mData?.name
		)

		requireView().findViewById<AppCompatTextView>(R.id.tvJuristicName).text =
			mData?.juristicName
	}
}
