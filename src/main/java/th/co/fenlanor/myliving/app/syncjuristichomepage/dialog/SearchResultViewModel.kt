/*
 * Keeps a full copy of the search entries and filters it by title for each query, posting the
 * result to a single-event LiveData. setCurrentData must run first, or every search comes back
 * empty.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import th.co.fenlanor.myliving.base.Resource
import th.co.fenlanor.myliving.base.SingleLiveEvent

class SearchResultViewModel : ViewModel() {
    var mCurrentData = mutableListOf<SearchResultModel>()
    var mCurrentFilterDataLiveData: MutableLiveData<Resource<List<SearchResultModel>>> = SingleLiveEvent<Resource<List<SearchResultModel>>>()

    /**
     * Clears before copying, so entries from an earlier list never stay behind.
     */
    fun setCurrentData(data: List<SearchResultModel>) {
        mCurrentData.clear()
        mCurrentData.addAll(data)
    }

    fun searchData(query: String): MutableLiveData<Resource<List<SearchResultModel>>> {
        // Case-insensitive substring match: "ab" matches "Cab", and an empty query matches every
        // entry.
        val searchData = mCurrentData.filter {
            it.title.contains(query, true)
        }
        // No matches give Resource.empty() rather than a success with an empty list.
        mCurrentFilterDataLiveData.value = if (searchData.any()) Resource.success(searchData) else Resource.empty()
        return mCurrentFilterDataLiveData
    }
}
