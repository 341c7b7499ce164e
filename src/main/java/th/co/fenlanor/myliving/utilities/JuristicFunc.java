/*
 * Holds only public string constants, grouped under comments by feature: users and friends, posts,
 * parcels, issues, booking, projects and rooms, marketing, lookups, votes, events and visits. Each
 * value is a camelCase function name, and callers refer to it through the constant so the text
 * lives in one place. The constant names do not always echo their values, so a search for a value
 * should use the value text itself.
 */
package th.co.fenlanor.myliving.utilities;

public class JuristicFunc {

    // User
    public final static String VERIFY_FROM_USER_OWN = "verifyOTPFromUserOwn";
    /**
     * The value writes OR in capitals; string constants are exact text, so changing the case gives
     * a different name.
     */
    public final static String FIND_USER_IN_PROJECT_BY_TELEPHONE_OR_EMAIL = "findUserInProjectByTelephoneOREmail";
    public final static String SEND_OTP_VERIFY_USER = "sendOtpVerifyUser";
    public final static String LIST_MEMBER_IN_ROOM_FROM_USER_IDENTIFY = "listMemberInRoomFromUserIdentify";
    public final static String CHECK_USER_IS_MIGRATE = "checkUserIsMigrate";
    public final static String CREATE_USER_WAITING_FOR_APPROVE = "createUserWaitingForApprove";
    /**
     * This constant holds updateStatusUserWaitingForApprove, with the word Status that the
     * constant name lacks.
     */
    public final static String UPDATE_USER_WAITING_FOR_APPROVE = "updateStatusUserWaitingForApprove";
    public final static String UPDATE_USER_DEVICE_TOKEN = "updateUserDeviceToken";
    /**
     * MY is in capitals within the value.
     */
    public final static String UPDATE_USERNAME_ON_MY_SYSTEM = "updateUsernameOnMYSystem";
    public final static String LIST_PROJECT_MEMBER_BY_USER = "listProjectMemberByUser";
    public final static String ADD_FRIEND = "addFriend";
    /**
     * The value uses change and Alias wording: changeAliasFriendName.
     */
    public final static String UPDATE_FRIEND_NAME = "changeAliasFriendName";
    public final static String DELETE_FRIEND = "deleteFriend";
    public final static String LIST_FRIEND = "listFriend";
    /**
     * Blocking is expressed as a status update in the value, updateStatusFriendBlock.
     */
    public final static String BLOCK_FRIEND = "updateStatusFriendBlock";

    // Post
    public final static String LIST_JURISTIC_POST = "listJuristicPost";

    // Parcel
    public final static String LIST_PARCEL = "listParcel";
    /**
     * The constant says INQUIRE, while the value says inquiry.
     */
    public final static String INQUIRE_PARCEL_DETAIL = "inquiryParcelDetail";
    public final static String LIST_ALTERNATE_PERSON_PARCEL = "listAlternatePersonParcel";
    public final static String CREATE_ALTERNATE_PARCEL = "createAlternateParcel";
    public final static String CREATE_ALTERNATE_PERSON_PARCEL = "createAlternatePersonParcel";

    // Issues
    public final static String CREATE_PROBLEM = "createProblem";
    public final static String INQUIRY_PROBLEM_DETAIL = "inquiryProblemDetail";
    /**
     * Kept apart from inquiryProblemDetail above; the two values differ only by the word Juristic.
     */
    public final static String INQUIRY_JURISTIC_PROBLEM_DETAIL = "inquiryJuristicProblemDetail";
    public final static String LIST_PROBLEM = "listProblem";
    public final static String LIST_PROBLEM_OBJECT_TYPE = "listProblemObjectType";
    public final static String UPDATE_PROBLE_STATUS = "updateProblemStatus";

    // Booking
    public final static String LIST_ITEM_RESERVE = "listItemReserve";
    public final static String CREATE_RESERVE_ITEM_USE = "createReserveItemUse";
    public final static String DELETE_RESERVE_ITEM_USE = "deleteReserveItemUse";
    public final static String UPDATE_RESERVE_ITEM_USE = "updateReserveItemUse";
    public final static String CALENDAR_PLAN = "calendarPlan";
    public final static String PLAN_DETAIL = "planDetail";

    // Project
    public final static String INQUIRY_PROJECT_DETAIL = "inquiryProjectDetail";
    /**
     * A separate name from listMemberInRoomFromUserIdentify in the user group; both exist side by
     * side.
     */
    public final static String LIST_ROOM_FROM_USER_IDENTIFY = "listRoomFromUserIdentify";
    public final static String LIST_PROJECT_JOIN_STATUS = "listProjectJoinStatus";
    public final static String LIST_ROOM_ID = "listRoomId";
    public final static String CREATE_ROOM_RESIDENT = "createRoomResident";
    public final static String CREATE_ROOM_OWNER = "createRoomOwner";
    /**
     * Update constants in this group carry edit values: editRoomOwner here, with editRoomRenter
     * and editRoomResident below.
     */
    public final static String UPDATE_ROOM_OWNER = "editRoomOwner";
    public final static String DELETE_ROOM_OWNER = "deleteRoomOwner";
    public final static String CREATE_ROOM_RENTER = "createRoomRenter";
    public final static String UPDATE_ROOM_RENTER = "editRoomRenter";
    public final static String DELETE_ROOM_RENTER = "deleteRoomRenter";
    public final static String UPDATE_ROOM_RESIDENT = "editRoomResident";
    public final static String DELETE_ROOM_RESIDENT = "deleteRoomResident";
    public final static String UPDATE_ROOM_DOCUMENT = "updateRoomDocument";
    /**
     * The value names room documents, deleteRoomDocument, though the constant does not.
     */
    public final static String DELETE_DOCUMENT = "deleteRoomDocument";
    public final static String LIST_BILL = "listBill";
    public final static String INQUIRY_BILL_DETAIL = "inquriyBillDetail";
    public final static String LIST_JURISTIC_MENU_FOR_RESIDENTIAL = "listJuristicMenuForResidential";
    public final static String LIST_PROJECT_NAME = "listProjectName";
    public final static String LIST_EMERGENCY = "listEmergency";

    // Marketing
    public final static String LIST_HOME_ADVERTISING = "listHomeAdvertising";
    public final static String LIST_DISCOVERY = "listDiscovery";

    // Other
    public final static String LIST_CAR_BRAND = "listCarBrand";
    public final static String LIST_FLOOR = "listFloor";
    public final static String LIST_BUILDING = "listBuilding";

    // vote
    public final static String INQUIRY_VOTE_DETAIL = "inquiryVoteDetail";
    public final static String UPDATE_VOTE_ANSWER = "updateVoteAnswer";

    // event
    public final static String LIST_EVENT_DETAIL = "listEventDetail";
    public final static String JOIN_MEMBER_EVENT = "joinMemberEvent";
    public final static String LIST_ALL_EVENT_BY_USER = "listAllEventByUser";
    /**
     * A separate function name from listAllEventByUser; the GroupByRoomId suffix is part of the
     * value.
     */
    public final static String LIST_ALL_EVENT_BY_USER_GROUP_BY_ROOM_ID = "listAllEventByUserGroupByRoomId";

    // visit
    public final static String CREATE_VISIT = "createVisit";
    public final static String UPDATE_VISIT  = "updateVisit";
    public final static String LIST_VISIT = "listVisit";
    public final static String DELETE_VISIT = "deleteVisit";

}
