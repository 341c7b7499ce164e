/*
 * Holds one person row, always with view type TYPE_ITEM and a fresh random itemId. The holder
 * shows name, typeDescription and imageUrl, and the whole item goes to the click callback.
 */
package th.co.fenlanor.myliving.app.resident.parcel.receiveparcel.model

class SelectPersonParcelItemModel(
        id: String,
        userId: String = "",
        name: String = "",
        imageUrl: String = "",
        type: String,
        typeDescription: String = ""
) : BaseSelectPersonParcelViewHolderModel(SelectPersonParcelViewHolderType.TYPE_ITEM) {
        var id: String = id
        var userId: String = userId
        var name: String = name
        var imageUrl: String = imageUrl
        var type: String = type
        var typeDescription: String = typeDescription
}
