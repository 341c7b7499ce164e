/*
 * Carries a room's plan, building, floor and room identifiers and a new user's name, contact,
 * device-token, type and profile-image details as mutable strings.
 */
package th.co.fenlanor.myliving.app.syncjuristichomepage

class CreateUserWaitForApproveRequestModel (
    var planId: String,
    var buildId: String,
    var floorId: String,
    var roomId: String,
    var firstName: String,
    var lastName: String,
    var phoneNo: String,
    var email: String,
    var userDeviceToken: String,
    var userType: String,
    var profileImage: String
)
