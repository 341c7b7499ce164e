/*
 * Document row holding an id and an image URL; it reports TYPE_PERSON, so it shares the person
 * row's view type.
 */
package th.co.fenlanor.myliving.app.resident.registerhome.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import th.co.fenlanor.myliving.app.resident.registerhome.model.BaseJuristicRegisterHomeViewHolder.TYPE_PERSON

@Parcelize
class JuristicRegisterHomeDocumentModel(val id: String, val imageUrl: String = "") : BaseJuristicRegisterHomeModel(TYPE_PERSON), Parcelable
