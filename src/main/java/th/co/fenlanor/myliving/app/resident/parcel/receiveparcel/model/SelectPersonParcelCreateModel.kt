/*
 * Model for the create row, carrying only the TYPE_CREATE view type.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model

class SelectPersonParcelCreateModel : BaseSelectPersonParcelViewHolderModel(SelectPersonParcelViewHolderType.TYPE_CREATE)
