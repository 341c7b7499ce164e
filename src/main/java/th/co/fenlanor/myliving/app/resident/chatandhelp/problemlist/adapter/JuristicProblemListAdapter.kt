/*
 * Shows ProblemDetail items in a RecyclerView, inflating item_juristic_problem rows and handing
 * each row to JuristicProblemListViewHolder for binding. The three callback fields are read at
 * bind time, so they should be set before submitList; rows bound earlier keep the listeners they
 * were given. DiffCallback lets ListAdapter work out the smallest set of row updates when a new
 * list is submitted.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import th.co.fenlanor.myliving.app.R
import th.co.fenlanor.myliving.app.resident.chatandhelp.problemlist.viewholder.JuristicProblemListViewHolder
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail

class JuristicProblemListAdapter : ListAdapter<ProblemDetail, JuristicProblemListViewHolder>(DiffCallback()) {

    var onItemClickListener: ((ProblemDetail) -> Unit)? = null
    var onChatClickListener: ((ProblemDetail) -> Unit)? = null
    var onCallClickListener: ((ProblemDetail) -> Unit)? = null

    override fun onBindViewHolder(holder: JuristicProblemListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, onChatClickListener, onCallClickListener, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JuristicProblemListViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_juristic_problem, parent, false)
        return JuristicProblemListViewHolder(inflate)
    }

    class DiffCallback: DiffUtil.ItemCallback<ProblemDetail>() {
        /**
         * Rows count as the same item only when both problemId and budId match, so equal problem
         * ids with different budIds are separate rows.
         */
        override fun areItemsTheSame(oldItem: ProblemDetail, newItem: ProblemDetail): Boolean = oldItem.problemId == newItem.problemId && oldItem.budId == newItem.budId

        /**
         * Only these four fields are compared, so a change to the topic or image alone does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: ProblemDetail, newItem: ProblemDetail): Boolean = oldItem.userId == newItem.userId && oldItem.problemDesc == newItem.problemDesc && oldItem.problemObjectType == newItem.problemObjectType && oldItem.problemStatus == newItem.problemStatus
    }
}
