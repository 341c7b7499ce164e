/*
 * Keeps the success screen's current data in two forms: a plain field for direct reads, and a
 * single-fire event that observers receive.
 */
package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

import androidx.lifecycle.ViewModel
import th.co.fenlanor.myliving.base.SingleLiveEvent
import th.co.fenlanor.myliving.utilities.AppSession

class CreateAlternateParcelViewModel : ViewModel() {

    var mCurrentData: CreateAlternateParcelSuccessModel? = null
    val mCurrentDataLiveData: SingleLiveEvent<CreateAlternateParcelSuccessModel> = SingleLiveEvent()
    val currentData: SingleLiveEvent<CreateAlternateParcelSuccessModel>
        get() = mCurrentDataLiveData
    /**
     * Updates both together so the field and the last emitted value stay in step.
     */
    fun setCurrentData(data: CreateAlternateParcelSuccessModel) {
        mCurrentData = data
        mCurrentDataLiveData.value = data
    }

    val mAppSession: AppSession = AppSession.getInstance()

}
