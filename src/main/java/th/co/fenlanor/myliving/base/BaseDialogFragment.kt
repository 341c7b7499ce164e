/*
 * Gives dialog fragments a toast helper, a nested loading dialog, and child dialogs that are never
 * shown twice under one tag. The loading dialog is tracked in one field, so
 * dismissLoadingIntermediate dismisses only the last one shown.
 */
package th.co.fenlanor.myliving.base

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import th.co.fenlanor.myliving.components.dialog.loading.LoadingDialogIntermediate
import th.co.fenlanor.myliving.utilities.L

open class BaseDialogFragment : DialogFragment() {
    var mContext: Context? = null
    private var loadingDialogIntermediate: LoadingDialogIntermediate? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun showToast(text: String, isShort: Boolean = true) =
            Toast.makeText(Contextor.getInstance().context, text, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()


    fun showLoadingIntermediate() {
        // A null fragmentManager means this fragment is not added, so nothing is shown; otherwise
        // each call stores a new instance in place of the previous reference.
        if (fragmentManager != null) {
            loadingDialogIntermediate = LoadingDialogIntermediate.newInstance()
            loadingDialogIntermediate?.run {
                this.show(this@BaseDialogFragment.childFragmentManager, LoadingDialogIntermediate.TAG)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets the dialog be added after the host has saved its state, but
            // that add is then missing if the saved state is restored.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            L.e("show BaseDialogFragment error : Exception" + e.message)
        }

    }

    fun dismissLoadingIntermediate() {
        try {
            if (loadingDialogIntermediate != null) {
                loadingDialogIntermediate?.run {
                    this.dismiss()
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    fun showDialogFragment(fragment: DialogFragment, tag: String) {
        val fragmentTransaction: Fragment? = getChildFragmentManager().findFragmentByTag(tag)
        // The fragment is shown only if no child has this tag yet; executing the pending
        // transaction right away makes it findable by tag, so a second call with the same tag
        // skips it.
        if (fragmentTransaction == null) {
            fragment.show(childFragmentManager, tag)
            childFragmentManager.executePendingTransactions()
        }
    }


}
