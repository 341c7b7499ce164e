/*
 * Event whose mutable data carries a CreateAlternateParcelSuccessModel for showing the
 * alternate-parcel success dialog.
 */
package th.co.fenlanor.myliving.event

import th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess.CreateAlternateParcelSuccessModel

class OnShowCreateAlternateParcelSuccessDialogEvent(
    var data: CreateAlternateParcelSuccessModel
)
