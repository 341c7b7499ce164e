package th.co.fenlanor.myliving.app.resident.parcel.createalternateparcelsuccess

/**
 * Payload of a pickup QR code, serialised with Gson: the parcel's reference id plus the member
 * (personId) or alternate person (altId) allowed to receive it.
 */
class AlternateParcelTrackingCodeForGenQrCodeModel(
    val referenceId: String,
    val personId: String,
    val altId: String
)
