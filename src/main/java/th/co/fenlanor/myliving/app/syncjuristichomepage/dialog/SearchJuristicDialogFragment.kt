/*
 * Shows a picker dialog whose rows come from the SearchResultModel list in its arguments. onCreate
 * hands that list to a SearchResultViewModel, each edit of the search field calls searchData, and
 * the view model's filtered LiveData drives the adapter and the empty label. A tap on a row goes
 * to mListener and then dismisses the dialog. newInstance builds the dialog: it puts the list,
 * width and title into the arguments that onCreate, onStart and onViewCreated read back.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.syncjuristichomepage.dialog.adapter.SearchListAdapter
import th.co.fenlanor.myliving.base.BaseDialogFragment
import th.co.fenlanor.myliving.base.Status
import th.co.fenlanor.myliving.utilities.gone
import th.co.fenlanor.myliving.utilities.toPx
import th.co.fenlanor.myliving.utilities.visible

/**
 * Searchable picker over a list of SearchResultModel. Typing filters by title; a tap reports the
 * item to the listener and closes the picker. dialogWidth is in dp; null or not positive means
 * the full screen width.
 */
class SearchJuristicDialogFragment : BaseDialogFragment() {

    /**
     * Got from ViewModelProviders for this fragment, so the same view model and its data come back
     * while the fragment's scope lasts, including across recreation.
     */
    val mViewModel by lazy { ViewModelProviders.of(this).get(SearchResultViewModel::class.java) }

    /**
     * Not kept in arguments, so a picker recreated by the system only closes on tap.
     */
    var mListener: SearchDialogListener? = null

    private val mAdapter = SearchListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing list give an empty list, so the view model is never
        // handed null.
        mViewModel.setCurrentData(arguments?.getParcelableArrayList<SearchResultModel>(KEY_DATA) ?: listOf<SearchResultModel>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_dialog_search_juristic, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A missing key or missing arguments read as -1. A positive value is taken as dp and
        // turned into pixels, so 300 gives 300 dp; 0 or -1 fall back to the full width, and the
        // height always wraps the content.
        val width = arguments?.getInt(KEY_DIALOG_WIDTH, -1) ?: -1
        dialog?.window?.setLayout(
            if (width > 0) width.toFloat().toPx(requireContext()).toInt() else WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tvSearchJuristicTitle).text = arguments?.getString(KEY_TITLE).orEmpty()

        mAdapter.onItemSelectedListener = {
            mListener?.onItemSelected(it)
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rvSearchJuristic).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        val tvEmpty = view.findViewById<AppCompatTextView>(R.id.tvSearchJuristicEmpty)
        // A result whose status is not SUCCESS is shown as an empty list, so the empty label also
        // appears then, not only when no item matches.
        mViewModel.mCurrentFilterDataLiveData.observe(this, Observer {
            val list = if (it?.status == Status.SUCCESS) it.data.orEmpty() else listOf()
            mAdapter.submitList(list)
            if (list.isEmpty()) tvEmpty.visible() else tvEmpty.gone()
        })
        view.findViewById<AppCompatEditText>(R.id.edtSearchJuristic).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mViewModel.searchData(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Runs the search once with an empty query so the list and the empty label are set before
        // the user types anything.
        mViewModel.searchData("")
    }

    interface SearchDialogListener {
        fun onItemSelected(item: SearchResultModel)
    }

    companion object {
        const val KEY_DATA = "data"
        const val KEY_DIALOG_WIDTH = "dialog_width"
        const val KEY_TITLE = "title"

        fun newInstance(
            list: List<SearchResultModel>,
            listener: SearchDialogListener? = null,
            dialogWidth: Int? = -1,
            titleList: String = ""
        ) = SearchJuristicDialogFragment().apply {
            mListener = listener
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_DATA, ArrayList(list))
                // A null width is stored as -1, which onStart reads as full width.
                putInt(KEY_DIALOG_WIDTH, dialogWidth ?: -1)
                putString(KEY_TITLE, titleList)
            }
        }
    }
}
