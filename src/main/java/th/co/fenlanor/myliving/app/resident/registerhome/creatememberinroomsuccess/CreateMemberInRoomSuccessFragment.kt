/*
 * Shows the result of adding a member to a room. newInstance packs a
 * CreateMemberInRoomResponseModel into arguments, onViewCreated unpacks it into mData, and
 * initInstances binds it to the layout. Glide loads two images: the juristic banner, with rounded
 * top corners on API 21 and later, and the member avatar, which falls back to icon_avatar on
 * error. The accept button finishes the hosting activity, which closes the whole success screen.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroomsuccess

import android.annotation.TargetApi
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom.model.CreateMemberInRoomResponseModel
import th.co.fenlanor.myliving.base.BaseFragment

class CreateMemberInRoomSuccessFragment : BaseFragment() {
    companion object {
        fun newInstance(data: CreateMemberInRoomResponseModel): CreateMemberInRoomSuccessFragment {
            val fragment =
                CreateMemberInRoomSuccessFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_DATA = "data"
    }

    /**
     * Filled from arguments in onViewCreated just before initInstances runs. It stays null when no
     * arguments were given, and then every bound text is set to null and shows empty.
     */
    private var mData: CreateMemberInRoomResponseModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_juristic_create_member_in_room_success,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // Reading the model here rather than in onCreate works because initInstances, the only
            // reader of mData, is called right after.
            mData = getParcelable(KEY_DATA)
        }
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.btnAccept).setOnClickListener {
            // Finishing the activity ends the flow rather than popping back, since the activity
            // holds only this fragment.
            activity?.finish()
        }
        // context!! relies on the fragment being attached, which holds while onViewCreated runs.
        Glide.with(context!!)
            .load(mData?.juristicImageUrl)
            .into(requireView().findViewById<AppCompatImageView>(R.id.ivJuristic))
        // View outlines and clipToOutline exist only from API 21, so older devices show the banner
        // with square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For a 300 by 200 view, the rect runs from 0,0 to 300,249 with radius 49. The bottom
            // rounded corners fall in the 200 to 249 band outside the view and are clipped away.
            val curveRadius = 49F
            requireView().findViewById<AppCompatImageView>(R.id.ivJuristic).outlineProvider =
                object : ViewOutlineProvider() {

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun getOutline(view: View?, outline: Outline?) {
                        // Extend the outline below the view so only the top corners are rounded
                        outline?.setRoundRect(
                            0,
                            0,
                            view!!.width,
                            (view.height + curveRadius).toInt(),
                            curveRadius
                        )
                    }
                }

            // Without this, the outline affects only shadows; clipping makes the drawn image
            // follow the rounded shape.
            requireView().findViewById<AppCompatImageView>(R.id.ivJuristic).clipToOutline = true
        }
        // Only the member avatar has an error drawable; the juristic image gets no fallback.
        Glide.with(context!!)
            .load(mData?.imageSrc)
            .apply(RequestOptions().error(R.drawable.icon_avatar))
            .into(requireView().findViewById<CircleImageView>(R.id.ivMemberInRoomSuccess))
        requireView().findViewById<TextView>(R.id.tvMemberInRoomType).text = mData?.detail
        requireView().findViewById<TextView>(R.id.tvMemberInRoomName).text = mData?.name
        requireView().findViewById<AppCompatTextView>(R.id.tvJuristicName).text =
            mData?.juristicName
    }

}
