/*
 * Section header row carrying only a title, empty by default, reported as TYPE_HEADER and
 * parcelable for Android.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeViewHolder.TYPE_HEADER

@Parcelize
class JuristicRegisterHomeHeaderModel(val title: String = "") : BaseJuristicRegisterHomeModel(TYPE_HEADER), Parcelable
