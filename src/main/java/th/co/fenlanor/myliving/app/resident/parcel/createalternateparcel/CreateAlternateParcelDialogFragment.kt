/*
 * Shows a frameless dialog where the user ticks entries in a list and submits them as one
 * create-alternate-parcel request. The three strings passed to newInstance travel in the arguments
 * bundle and are copied into the activity-scoped view model in onCreate, before any request is
 * built. onResume loads the list through getData and hands it to the adapter, and each selection
 * change goes back to the view model. Submit starts the create call and observes its result. On
 * success the result is posted as a sticky event and the listener is asked to close everything.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcel

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import net.glxn.qrgen.android.QRCode
import org.greenrobot.eventbus.EventBus
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessModel
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.components.ui.MyActionBar
import th.co.fenlanor.myliving.event.OnShowCreateAlternateParcelSuccessDialogEvent
import th.co.fenlanor.myliving.utilities.L

class CreateAlternateParcelDialogFragment : BaseDialogFragment() {

    /**
     * The view model is scoped to the host activity, so the ids and selections stored in it
     * outlive this dialog and are shared with that activity. The first access happens in onCreate,
     * which needs the fragment to be attached for activity!! to work.
     */
    val mViewModel: CreateAlternateParcelViewModel by lazy {
        ViewModelProviders.of(activity!!).get(CreateAlternateParcelViewModel::class.java)
    }

    /**
     * The listener is kept only in this field and never in the arguments, so a fragment the
     * framework re-creates starts with it null and the ?. calls below do nothing.
     */
    var mListener: CreateAlternateParcelDialogListener? = null

    private var mAdapter: CreateAlternateParcelAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so the view model never holds null for these
        // three values.
        mViewModel.mReceivedName = arguments?.getString(KEY_RECEIVED_NAME) ?: ""
        mViewModel.mAlternateId = arguments?.getString(KEY_ALTERNATE_ID) ?: ""
        mViewModel.mPersonId = arguments?.getString(KEY_PERSON_ID) ?: ""

        // Together with the transparent window background set in onCreateView, this leaves only
        // the layout's own drawing visible.
        val STYLE = DialogFragment.STYLE_NO_FRAME
        val THEME = android.R.style.Theme_Holo_Light
        setStyle(STYLE, THEME)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A ColorDrawable of 0 is fully transparent, because alpha is 0.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(
                R.layout.fragment_dialog_create_alternate_parcel,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances(savedInstanceState)
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        initRecyclerView()

        // Every tap calls createAlternateParcel again and adds another observer to the LiveData it
        // returns, so each tap's results all reach updateCreateAlternateParcel.
        view!!.findViewById<AppCompatButton>(R.id.btnCreateAlternatePersonParcelSubmit)
                .setOnClickListener {
                    mViewModel.createAlternateParcel()
                            .observe(this, Observer {
                                updateCreateAlternateParcel(it)
                            })
                }

        // The action bar's close button only dismisses this dialog and never calls the listener.
        view!!.findViewById<MyActionBar>(R.id.myActionBar)?.setNegativeListener(object : MyActionBar.OnNegativeListener {
            override fun onNegative() {
                dismiss()
            }

        })
    }

    /**
     * Turns one state of the create request into UI. The loading indicator is cleared first, so
     * with EMPTY or ERROR it ends up hidden.
     */
    internal fun updateCreateAlternateParcel(it: Resource<CreateAlternateParcelSuccessModel>?) {
        // Closed first so only LOADING shows it again.
        dismissLoadingIntermediate()
        when (it?.status) {
            Status.LOADING -> {
                showLoadingIntermediate()
            }
            Status.SUCCESS -> {
                L.e("updateCreateAlternateParcel success ")
                // On SUCCESS the data must be non-null, or the !! throws. Posting it sticky lets a
                // subscriber that registers after this post still receive it.
                EventBus.getDefault().postSticky(OnShowCreateAlternateParcelSuccessDialogEvent(it?.data!!))
                mListener?.onCloseAll()
            }
            Status.EMPTY -> {
            }
            Status.ERROR -> {
                showToast(it?.message ?: "Error")
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
            null -> throw NotImplementedError()
        }
    }

    /**
     * This runs on every resume, so coming back to the dialog requests the list again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getData(activity!!.applicationContext)
                .observe(this, Observer {
                    updateUI(it)
                })
    }

    /**
     * Only SUCCESS changes the list, by replacing the adapter's contents. ERROR shows a toast and
     * leaves the current rows in place.
     */
    private fun updateUI(it: Resource<List<CreateAlternateParcelModel>>?) {
        when (it?.status) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                mAdapter?.submitList(it?.data)
            }
            Status.EMPTY -> throw NotImplementedError()
            Status.ERROR -> {
                showToast(it?.message ?: "Error")
            }
            Status.NETWORK_ERROR -> throw NotImplementedError()
            Status.SESSION_TIMEOUT -> throw NotImplementedError()
            null -> throw NotImplementedError()
        }
    }

    private fun initRecyclerView() {
        // Called before the buttons are wired. Selections go to updateSelectCurrentList, so the
        // view model tracks which entries the request will include.
        mAdapter = CreateAlternateParcelAdapter()
        mAdapter?.setOnSelectedChangeListener {
            mViewModel.updateSelectCurrentList(it)
        }
        // If the layout has no view with this id, the safe call skips setup and the list stays
        // empty.
        view!!.findViewById<RecyclerView>(R.id.rvSelectPersonParcel)?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Loads the image at the URL into this view and shows the QR drawable if loading fails.
     */
    fun ImageView.setImage(url: String) {
        Glide.with(context)
                .load(url)
                .apply(
                        RequestOptions()
                                .error(R.drawable.ic_qrcode_blue)
                )
                .into(this)
    }

    /**
     * Encodes trackCode as a QR bitmap, then lets Glide center-crop it into this view, with the
     * same drawable used on failure.
     */
    private fun ImageView.getQR(trackCode: String) {
        val bitmap = QRCode.from(trackCode).bitmap()
        Glide.with(context)
                .load(bitmap)
                .apply(
                        RequestOptions().centerCrop()
                                .error(R.drawable.ic_qrcode_blue)
                )
                .into(this)
    }

    /**
     * Callbacks for the host. In this code only onCloseAll is called, after a successful submit.
     */
    interface CreateAlternateParcelDialogListener {
        fun onBackClick()

        fun onCloseAll()
    }

    companion object {
        var TAG: String = CreateAlternateParcelDialogFragment::class.java.simpleName
        /**
         * These keys must match the reads in onCreate.
         */
        const val KEY_RECEIVED_NAME = "received_name"
        const val KEY_ALTERNATE_ID = "alternate_id"
        const val KEY_PERSON_ID = "person_id"


        /**
         * The strings go into the arguments bundle so they survive re-creation. A null listener
         * leaves mListener unset.
         */
        fun newInstance(
                receivedPersonName: String,
                alternateId: String,
                personId: String,
                listener: CreateAlternateParcelDialogListener? = null
        ): CreateAlternateParcelDialogFragment {
            val fragment = CreateAlternateParcelDialogFragment()
            if (listener != null) {
                fragment.mListener = listener
            }
            val args = Bundle()
            args.putString(KEY_RECEIVED_NAME, receivedPersonName)
            args.putString(KEY_ALTERNATE_ID, alternateId)
            args.putString(KEY_PERSON_ID, personId)
            fragment.arguments = args
            return fragment
        }
    }
}
