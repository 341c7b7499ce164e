/*
 * Keeps per-user app state in one process-wide singleton. Most values go to one private
 * SharedPreferences file through a single shared editor. Identity fields (token, names, email,
 * member id, phone, identity number and profile image) are instead read from Realm credentials
 * through DBManager. Lists and model objects are stored as Gson JSON strings and decoded on read,
 * and dates pass through DateFormat's SIMPLE_DATE_FORMAT pattern. Each setter calls apply(), so a
 * write is seen by the next read straight away while the disk write happens later. Contextor must
 * already hold a Context before the first getInstance() call, because a field initializer reads
 * it.
 */
package th.co.fenlanor.myliving.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.database.DBManager;
import th.co.fenlanor.myliving.manager.database.model.Credential;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;

public class AppSession {

    /**
     * Created lazily by getInstance(), so the preferences file is opened on first use and then
     * reused by every method here.
     */
    private static AppSession instance;
    private SharedPreferences pref;
    /**
     * One editor shared by all setters. Each put or remove is followed by apply() in the same
     * method, so no half-made edit is left waiting for another method to commit it.
     */
    private SharedPreferences.Editor editor;
    /**
     * Read while the singleton is being built, before the constructor body runs. If Contextor has
     * no Context yet, the getSharedPreferences call below is made on null.
     */
    private Context mContext = Contextor.getInstance().getContext();

    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String SERVICE_DETAIL = "service_detail";
    private static final String RESERVE_STEP = "reserve_step";
    private static final String SERVICE_ADDRESS = "service_address";
    private static final String SERVICE_DATE = "service_date";
    private static final String INVOICE_DETAIL = "invoice_detail";
    private static final String LAUNDRY_TYPE = "laundry_type";
    private static final String PROBLEM_MODEL = "problem_model";
    private static final String JURISTIC_SITE_PROBLEM = "juristic_site_problem";
    private static final String IS_SHOW_PASSWORD_DIALOG = "is_show_password_dialog";
    private static final String JOJIN_JURISTIC_STATUS = "join_juristic_status";
    private static final String CURRENT_JURISTIC_MODEL = "current_juristic_model";
    private static final String PAYMENT_CARD = "payment_card";
    private static final String HAS_PIN_CODE = "has_pin_code";
    private static final String PUSH_TOKEN = "push_token";
    private static final String RECENT_VISIT_RESTAURANT = "recent_visit_restaurant";
    private static final String RECENT_RESTAURANT_NAME = "recent_restaurant_name";
    private static final String EST_DURATION_TRIP = "est_duration_trip";
    private static final String SERVICE_FOOD_DETAIL = "service_food_detail";
    private static final String CURRENT_APP = "current_app";
    private static final String COUNT_DENY_INVITE_TO_REGISTER = "count_deny_invite_to_register";
    private static final String LIST_NEWS_IGNORE = "listNewIgnore";
    private static final String LIST_PROJECT_JOINED = "list_project_joined";
    private static final String ME_TIMESTAMP_LAST_READ = "me_timestamp_last_read";
    private static final String FRIEND_TIMESTAMP_LAST_READ = "friend_timestamp_last_read";
    private static final String APP_LANGUAGE = "app_language";

    public static AppSession getInstance() {

        if (instance == null) {
            instance = new AppSession();
        }

        return instance;
    }

    private AppSession() {
        // The file name is fixed, so every key in this class shares one file, and clear() empties
        // all of them together.
        pref = mContext.getSharedPreferences("th.co.fenlanor.myspace.app", 0); // 0 - for private mode
        editor = pref.edit();
        // Applying an editor that holds no changes writes nothing. It only commits the fresh
        // editor before its first real use.
        editor.apply();
    }

    /**
     * This is the only place in the class that sets the flag, and it only ever sets it to true. It
     * returns to false only through clear(), which removes every key.
     */
    public void setLoggedIn() {
        editor.putBoolean(IS_LOGGED_IN, true);
        editor.apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Opens the default Realm, looks up the credential named "token" and closes Realm before
     * returning. The result is "" when no credential exists. A stored null value is returned as
     * null, because only the credential is checked, not its value.
     */
    public String getToken() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential token = DBManager.getInstance().getCredential(realm, "token");
        String tokenString = "";
        if (token != null)
            tokenString = token.getValue();

        realm.close();

        return tokenString;
    }

    /**
     * Unlike getToken, this also checks the stored value, so it returns "" for both a missing
     * credential and a null value.
     */
    public String getFirstName() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential first_name = DBManager.getInstance().getCredential(realm, "first_name");
        String firstNameString = "";
        if (first_name != null && first_name.getValue() != null)
            firstNameString = first_name.getValue();

        realm.close();

        return firstNameString;
    }

    public String getLastName() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential last_name = DBManager.getInstance().getCredential(realm, "last_name");
        String lastNameString = "";
        if (last_name != null && last_name.getValue() != null)
            lastNameString = last_name.getValue();

        realm.close();

        return lastNameString;
    }

    /**
     * Reads both names within one Realm session and joins them with a single space. With neither
     * name stored the result is " ", not empty. A first name "A" with no last name gives "A ".
     */
    public String getFullName() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential first_name = DBManager.getInstance().getCredential(realm, "first_name");
        String firstNameString = "";
        if (first_name != null && first_name.getValue() != null)
            firstNameString = first_name.getValue();

        Credential last_name = DBManager.getInstance().getCredential(realm, "last_name");
        String lastNameString = "";
        if (last_name != null && last_name.getValue() != null)
            lastNameString = last_name.getValue();

        realm.close();

        return firstNameString + " " + lastNameString;
    }

    public String getProfileImage() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential profile_img = DBManager.getInstance().getCredential(realm, "image_profile");
        String profileImgString = "";
        if (profile_img != null)
            profileImgString = profile_img.getValue();

        realm.close();

        return profileImgString;
    }

    public String getEmail() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential email = DBManager.getInstance().getCredential(realm, "email");
        String emailString = "";
        if (email != null)
            emailString = email.getValue();

        realm.close();

        return emailString;
    }

    /**
     * Falls back to the text "-1", so a missing member gives -1. The stored text is parsed with
     * Integer.valueOf and must be a decimal integer; AppUtil.setLoginSession writes it from a JSON
     * int.
     */
    public int getMemberId() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential member_id = DBManager.getInstance().getCredential(realm, "member_id");
        String memberIdString = "-1";
        if (member_id != null)
            memberIdString = member_id.getValue();

        realm.close();

        return Integer.valueOf(memberIdString);
    }

    public String getPhoneNo() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential phone_no = DBManager.getInstance().getCredential(realm, "phone_no");
        String phoneNoString = "";
        if (phone_no != null)
            phoneNoString = phone_no.getValue();

        realm.close();

        return phoneNoString;
    }

    public String getIdentityNo() {
        // Get Realm
        Realm realm = Realm.getDefaultInstance();

        Credential identity_no = DBManager.getInstance().getCredential(realm, "identity_no");
        String identityNoString = "";
        if (identity_no != null)
            identityNoString = identity_no.getValue();

        realm.close();

        return identityNoString;
    }

    /**
     * Written here and removed by clearReserveSession. No getter in this class reads it back.
     */
    public void setServiceDetail(String serviceDetail) {
        editor.putString(SERVICE_DETAIL, serviceDetail);
        editor.apply();

    }

    /**
     * Serialises the whole list with Gson. When the list is not empty, its first element also
     * becomes the current project through setCurrentJuristicModel, which tags Crashlytics too. An
     * empty list leaves the previously stored current project in place.
     */
    public void setProjectList(List<ProjectModel> projectList) {

        String projectListString = new Gson().toJson(projectList);

        if (projectList.size() > 0) {
            setCurrentJuristicModel(projectList.get(0));
        }

        editor.putString(LIST_PROJECT_JOINED, projectListString);
        editor.apply();

    }

    /**
     * Rebuilds the list from the stored JSON array. Each element is a JSON object, and getString
     * returns its JSON text for Gson to parse. When nothing is stored, the default "" makes
     * JSONArray throw; the exception is printed and an empty list is returned.
     */
    public List<ProjectModel> getProjectList() {

        String projectListString = pref.getString(LIST_PROJECT_JOINED, "");
        L.e("projectListString : " + projectListString);

        List<ProjectModel> projectList = new ArrayList<>();
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray(projectListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                projectList.add(new Gson().fromJson(jsonArray.getString(i), ProjectModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return projectList;
    }

    public void setListNewsIgnore(List<String> listNewsIgnore) {

        String listNewsIgnoreString = new Gson().toJson(listNewsIgnore);

        editor.putString(LIST_NEWS_IGNORE, listNewsIgnoreString);
        editor.apply();

    }

    /**
     * Same decoding as getProjectList, but each element is kept as a plain string. When nothing is
     * stored, the parse of "" fails and an empty list is returned.
     */
    public List<String> getListNewsIgnore() {

        String projectListString = pref.getString(LIST_NEWS_IGNORE, "");
        L.e("getListNewsIgnore String : " + projectListString);

        List<String> projectList = new ArrayList<>();
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray(projectListString);
            for (int i = 0; i < jsonArray.length(); i++) {
                projectList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return projectList;
    }

    /**
     * Not among the keys that clearReserveSession removes, so it survives a reservation reset.
     */
    public void setServiceFoodDetail(String foodDetail) {
        editor.putString(SERVICE_FOOD_DETAIL, foodDetail);
        editor.apply();

    }

    public void setStep(int step) {
        editor.putInt(RESERVE_STEP, step);
        editor.apply();

    }

    /**
     * 0 when never set, and again after clearReserveSession.
     */
    public int getStep() {
        return pref.getInt(RESERVE_STEP, 0);
    }

    /**
     * DateFormat formats in the default time zone and the app-language locale. The quoted Z in the
     * pattern is a literal letter, not an offset. A null date makes DateFormat fall back to the
     * current time, so the current moment is stored instead.
     */
    public void setServiceDate(Date serviceDate) {
        // save SERVICE_DATE
        String serviceDateString = DateFormat.format(DateFormat.SIMPLE_DATE_FORMAT, serviceDate);

        editor.putString(SERVICE_DATE, serviceDateString);
        editor.apply();

    }

    /**
     * When nothing is stored, "" fails to parse and DateFormat returns the current time rather
     * than null.
     */
    public Date getServiceDate() {
        String serviceDateString = pref.getString(SERVICE_DATE, "");
        return DateFormat.format(DateFormat.SIMPLE_DATE_FORMAT, serviceDateString);
    }

    /**
     * Also written by AppUtil.setLoginSession from the login JSON's has_pin_code field.
     */
    public void setHasPinCode(boolean hasPinCode) {
        // save data
        editor.putBoolean(HAS_PIN_CODE, hasPinCode);
        editor.apply();
    }

    public boolean hasPinCode() {
        return pref.getBoolean(HAS_PIN_CODE, false);
    }

    public void setPaymentCard(CardList card) {

        String cardString = new Gson().toJson(card);
        // save PAYMENT_CARD
        editor.putString(PAYMENT_CARD, cardString);
        editor.apply();

    }

    /**
     * Gson gives null for the empty default, so this returns null until setPaymentCard runs, and
     * again after clearReserveSession removes the card.
     */
    public CardList getPaymentCard() {
        String cardString = pref.getString(PAYMENT_CARD, "");
        return new Gson().fromJson(cardString, CardList.class);
    }

    public void setPushToken(String pushToken) {

        // save PUSH_TOKEN
        editor.putString(PUSH_TOKEN, pushToken);
        editor.apply();

    }

    public String getPushToken() {
        return pref.getString(PUSH_TOKEN, "");
    }

    public void setRecentVisitRestaurant(int restaurantId) {

        editor.putInt(RECENT_VISIT_RESTAURANT, restaurantId);
        editor.apply();

    }

    public int getRecentVisitRestaurant() {
        // -1 means no restaurant id has been saved.
        return pref.getInt(RECENT_VISIT_RESTAURANT, -1);
    }

    public void setEstDurationTrip(int totalDuration) {

        editor.putInt(EST_DURATION_TRIP, totalDuration);
        editor.apply();

    }

    /**
     * 0 when never set, and again after clearReserveSession.
     */
    public int getEstDurationTrip() {
        return pref.getInt(EST_DURATION_TRIP, 0);
    }

    /**
     * Removes only the reservation keys, in one apply(). SERVICE_ADDRESS and INVOICE_DETAIL are
     * removed although no method in this class writes them. The food detail, problem model and
     * restaurant keys are kept.
     */
    public void clearReserveSession() {
        editor.remove(SERVICE_DETAIL);
        editor.remove(RESERVE_STEP);
        editor.remove(SERVICE_DATE);
        editor.remove(SERVICE_ADDRESS);
        editor.remove(PAYMENT_CARD);
        editor.remove(INVOICE_DETAIL);
        editor.remove(EST_DURATION_TRIP);
        editor.apply();
    }

    public void setProblemModel(CreateProblemModel problemModel) {

        String problemString = new Gson().toJson(problemModel);

        // save PROBLEM_MODEL
        editor.putString(PROBLEM_MODEL, problemString);
        editor.apply();

    }

    /**
     * Returns null when no problem model has been saved, because Gson decodes the empty default to
     * null.
     */
    public CreateProblemModel getProblemModel() {
        String problemString = pref.getString(PROBLEM_MODEL, "");

        return new Gson().fromJson(problemString, CreateProblemModel.class);
    }

    public void setJuristicSiteProblem(String siteProblem) {

        editor.putString(JURISTIC_SITE_PROBLEM, siteProblem);
        editor.apply();

    }

    public String getJuristicSiteProblem() {
        return pref.getString(JURISTIC_SITE_PROBLEM, "");
    }

    public void setShowPasswordDialog(boolean isShowPasswordDialog) {

        // save data
        editor.putBoolean(IS_SHOW_PASSWORD_DIALOG, isShowPasswordDialog);
        editor.apply();

    }

    public boolean isShowPasswordDialog() {
        return pref.getBoolean(IS_SHOW_PASSWORD_DIALOG, false);
    }

    public void setRecentRestaurantName(String recentRestaurantName) {

        editor.putString(RECENT_RESTAURANT_NAME, recentRestaurantName);
        editor.apply();

    }

    public String getRecentRestaurantName() {
        return pref.getString(RECENT_RESTAURANT_NAME, "");
    }


    /**
     * Wipes every key in the preferences file, including the login flag, push token, language and
     * counters. Realm credentials and the in-memory order detail below are not touched.
     */
    public void clear() {
        editor.clear();
        editor.apply();
    }

    /**
     * Tags later Crashlytics reports with the project id before saving the model as JSON. The
     * model must be non-null, because getId() is called before anything is saved.
     */
    public void setCurrentJuristicModel(ProjectModel juristicModel) {

        // update Crashlytics ==============================================================
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("projectId", juristicModel.getId());
        // =================================================================================

        String modelString = new Gson().toJson(juristicModel);

        // save data
        editor.putString(CURRENT_JURISTIC_MODEL, modelString);
        editor.apply();
    }

    public ProjectModel getCurrentJuristicModel() {
        String modelString = pref.getString(CURRENT_JURISTIC_MODEL, "");

        // Returns null when no project has been saved, because of the empty default.
        return new Gson().fromJson(modelString, ProjectModel.class);
    }

    /**
     * Takes no argument and increments instead: it reads the current count (0 if unset) and stores
     * count + 1. Three calls on a fresh install leave 3.
     */
    public void setCountDenyInviteToRegister() {

        int countDenyInviteToRegister = pref.getInt(COUNT_DENY_INVITE_TO_REGISTER, 0);
        editor.putInt(COUNT_DENY_INVITE_TO_REGISTER, countDenyInviteToRegister + 1);
        editor.apply();

    }

    public int getCountDenyInviteToRegister() {
        return pref.getInt(COUNT_DENY_INVITE_TO_REGISTER, 0);
    }

    /**
     * putBoolean takes a primitive, so a null argument throws NullPointerException when it is
     * unboxed.
     */
    public void setJoinJuristicStatus(Boolean juristicStatus) {
        // save data
        editor.putBoolean(JOJIN_JURISTIC_STATUS, juristicStatus);
        editor.apply();
    }

    public Boolean getJoinJuristicStatus() {
        return pref.getBoolean(JOJIN_JURISTIC_STATUS, false);
    }

    public String getCurrentApp() {
        // Returns "L" until setCurrentApp stores a value.
        return pref.getString(CURRENT_APP, "L");
    }

    public void setCurrentApp(String appName) {
        // save data
        editor.putString(CURRENT_APP, appName);
        editor.apply();
    }

    public void setMeTimestampLastRead(long timestamp) {

        // save data
        editor.putLong(ME_TIMESTAMP_LAST_READ, timestamp);
        editor.apply();

    }

    public long getMeTimestampLastRead() {
        // 0 when the timestamp has never been stored.
        return pref.getLong(ME_TIMESTAMP_LAST_READ, 0);
    }

    public void setFriendTimestampLastRead(long timestamp) {

        // save data
        editor.putLong(FRIEND_TIMESTAMP_LAST_READ, timestamp);
        editor.apply();

    }

    public long getFriendTimestampLastRead() {
        return pref.getLong(FRIEND_TIMESTAMP_LAST_READ, 0);
    }

    /**
     * A stored value wins. Otherwise the default locale's language name decides: "English" gives
     * "EN", and any other name, such as "Deutsch", gives "TH". getDisplayLanguage() names the
     * language in the default locale's own language, so an English device yields "English".
     * DateFormat passes the result to new Locale(...).
     */
    public String getAppLanguage() {

        String appLanguage = pref.getString(APP_LANGUAGE, "");

        if (appLanguage.equals("")) {

            L.e("Locale Lang : " + Locale.getDefault().getDisplayLanguage());

            String language = Locale.getDefault().getDisplayLanguage();

            if (language.equals("English") || language.equals("EN"))
                return "EN";
            else
                return "TH";
        } else {
            return appLanguage;
        }

    }

    public void setAppLanguage(String appLanguage) {
        // save data
        editor.putString(APP_LANGUAGE, appLanguage);
        editor.apply();
    }


    /**
     * Held only in the singleton's memory, not in SharedPreferences. It is lost when the process
     * ends, and clear() leaves it as it is.
     */
    private String localLifeOrderDetail;

    public void setLocalLifeOrderDetail(String localLifeOrderDetail) {
        this.localLifeOrderDetail = localLifeOrderDetail;
    }

    public String getLocalLifeOrderDetail() {
        L.e("localLifeOrderDetail : " + localLifeOrderDetail);
        return localLifeOrderDetail;
    }

}
