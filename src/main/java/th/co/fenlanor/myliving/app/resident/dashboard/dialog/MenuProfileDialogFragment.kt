/*
 * Shows a frameless, full-screen menu dialog headed by the signed-in user's name and avatar, both
 * read from AppSession. The host supplies a listener through newInstance, and the fragment keeps
 * it in a plain field rather than in the arguments. Setup runs in a fixed order: onCreate sets the
 * style, onCreateView clears the window background, and onViewCreated first wires the row clicks
 * and then fills the header. Each menu row dismisses the dialog before it reacts. The chat row
 * starts ChatMainActivity itself, and tapping the backdrop only closes the dialog.
 */
package th.co.fenlanor.myliving.app.resident.dashboard.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.chat.dashboard.activity.view.ChatMainActivity
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.utilities.AppSession

class MenuProfileDialogFragment : BaseDialogFragment() {

    /**
     * Every callback is called with ?., so with no listener a tapped row just closes the dialog.
     */
    var mListener: MenuProfileDialogListener? = null

    interface MenuProfileDialogListener {
        fun onChangeLaguageClick()
        fun onQRScanClick()
        fun onCardListClick()
        fun onPersonalInfoClick()
        fun onLogoutClick()
    }

    companion object {

        var TAG: String = MenuProfileDialogFragment::class.java.simpleName
        const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(listener: MenuProfileDialogListener? = null): MenuProfileDialogFragment {
            val fragment = MenuProfileDialogFragment()
            // Only a non-null listener is stored, and the arguments Bundle stays empty.
            listener?.let {
                fragment.mListener = it
            }
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's frame so the layout fills the window under the Holo
        // Light theme.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background lets the layout's own backdrop show. The dialog must
        // already exist here, as it does when this fragment is shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(
            R.layout.fragment_dialog_menu_profile,
            container,
            false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInstances(savedInstanceState)

        // The header is refilled from AppSession each time the view is created, so it shows the
        // session's current values.
        requireView().findViewById<TextView>(R.id.tvUserProfileName).text =
            AppSession.getInstance().fullName
        setImage(requireView().findViewById<CircleImageView>(R.id.imgUserProfile), AppSession.getInstance().profileImage)
    }

    fun initInstances(savedInstanceState: Bundle?) {

        // dismiss() runs before the callback, so the host acts after the menu has started closing.
        requireView().findViewById<LinearLayout>(R.id.layScanQRCode).setOnClickListener {
            dismiss()
            mListener?.onQRScanClick()
        }

        // The chat hub (contacts, chat rooms, discover, my QR) opens from here for any host.
        requireView().findViewById<LinearLayout>(R.id.layChat).setOnClickListener {
            dismiss()
            startActivity(Intent(requireContext(), ChatMainActivity::class.java))
        }

        requireView().findViewById<LinearLayout>(R.id.layCard).setOnClickListener {
            dismiss()
            mListener?.onCardListClick()
        }

        requireView().findViewById<LinearLayout>(R.id.layLogout).setOnClickListener {
            dismiss()
            mListener?.onLogoutClick()
        }

        // The backdrop fills the dialog, so a tap outside the menu rows closes it without any
        // callback.
        requireView().findViewById<ConstraintLayout>(R.id.layoutBackgroundDialog).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.layPersonalInfo).setOnClickListener {
            dismiss()
            mListener?.onPersonalInfoClick()
        }

        requireView().findViewById<LinearLayout>(R.id.layLanguage).setOnClickListener {
            dismiss()
            mListener?.onChangeLaguageClick()
        }
    }

    /**
     * Glide takes its context from imageView but loads into the imgUserProfile view found in this
     * fragment's layout, and it shows icon_avatar if the load fails.
     */
    fun setImage(imageView: ImageView, url: String) {
        val requestOptions = RequestOptions()
            .error(R.drawable.icon_avatar)
        Glide.with(imageView.context)
            .load(url)
            .apply(requestOptions)
            .into(requireView().findViewById<CircleImageView>(R.id.imgUserProfile))
    }
}
