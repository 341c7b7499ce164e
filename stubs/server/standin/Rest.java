package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.find;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.str;

/**
 * Part of the stand-in for the app's servers: the MY REST API under /api/v1/ (accounts, PIN,
 * cards and QR payment, catalogue and calendar, and the MY Services paths). Answers
 * {status_code, message, data}; refusals carry another status_code and a message, over HTTP 200
 * as the app's callbacks read them. Calls with a Bearer header need a session token from login;
 * login and registration need a Firebase ID token that the Firebase side issued to that account.
 */
final class Rest {

    private final State state;
    private final MyServices services;
    private final FirebaseBackend firebase;

    private Rest(State state, FirebaseBackend firebase) {
        this.state = state;
        this.services = new MyServices(state);
        this.firebase = firebase;
    }

    static void register(HttpServer server, State state, FirebaseBackend firebase) {
        Rest rest = new Rest(state, firebase);
        Http.route(server, "/api/v1/", state, rest::serve);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            JsonObject req = "POST".equals(ex.getRequestMethod()) ? Http.body(ex) : new JsonObject();
            JsonElement data = answer(ex, Http.subPath(ex), req, Http.query(ex));
            answer = obj("status_code", 200, "message", "success", "data", data);
        } catch (Refused r) {
            answer = obj("status_code", r.status, "message", r.getMessage(), "data", JsonNull.INSTANCE);
            // MY Services takes only an HTTP error as a failed charge (ServiceRepository.paymentService).
            if ("payment/cards/service/charge".equals(Http.subPath(ex))) {
                Http.send(ex, r.status, "application/json; charset=utf-8", answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
        }
        Http.json(ex, answer);
    }

    private JsonObject user(HttpExchange ex) {
        JsonObject user = state.session(ex);
        if (user == null) throw new Refused(401, "Unauthorized: please log in again");
        return user;
    }

    private JsonElement answer(HttpExchange ex, String path, JsonObject req, Map<String, String> query) {
        switch (path) {
            // ---------------------------------------------------------- accounts (no session)
            case "users/login":
                return login(req);
            case "users/loginv2": {
                JsonObject user = find(state.list("users"), "firebase_id", need(req, "firebase_id"));
                if (user == null) throw new Refused(404, "ไม่พบบัญชีผู้ใช้นี้");
                checkToken(req, user);
                fromOneId(user);
                state.ensureMember(user);
                user.addProperty("device_id", str(req, "device_id", ""));
                return state.loginAnswer(user);
            }
            case "users/regis":
                return register(req, false);
            case "users/social/regis":
                return register(req, true);
            case "users/validate/email": {
                String email = need(req, "email");
                return obj("is_available", state.userByEmail(email) == null);
            }
            case "users/validate/facebook":
                return obj("is_first_login", find(state.list("users"), "facebook_id", need(req, "facebook_id")) == null);
            case "users/social/login": {
                JsonObject user = find(state.list("users"), "facebook_id", need(req, "facebook_id"));
                if (user == null) throw new Refused(404, "ไม่พบบัญชีที่เชื่อมกับ Facebook นี้");
                if (!need(req, "firebase_id").equals(str(user, "firebase_id"))) throw new Refused("บัญชี Firebase ไม่ตรงกับบัญชีนี้");
                checkToken(req, user);
                state.ensureMember(user);
                return state.loginAnswer(user);
            }
            case "users/firebase/validatetoken":
                checkToken(req, null);
                return obj("is_valid", true);
            case "forgotpassword": {
                JsonObject user = state.userByEmail(need(req, "email"));
                if (user == null || !user.has("member_id")) throw new Refused(404, "ไม่พบอีเมลนี้ในระบบ");
                user.addProperty("otp_sent", true);
                user.remove("otp_verified");
                return obj("member_id", user.get("member_id"));
            }
            case "otp/verify":
                verifyOtp(state.needMemberById(need(req, "member_id")), req);
                return JsonNull.INSTANCE;
            case "password":
                setPassword(state.needMemberById(need(req, "member_id")), req);
                return JsonNull.INSTANCE;
            // ---------------------------------------------------------- account (session)
            case "users":
                if ("GET".equals(ex.getRequestMethod())) {
                    JsonObject user = user(ex);
                    JsonObject o = Http.pick(user, "member_id", "email", "first_name", "last_name", "phone_no", "identity_no", "profile_img", "username");
                    o.addProperty("img_url", str(user, "profile_img", ""));
                    o.addProperty("has_pin_code", user.has("pin_code"));
                    return o;
                }
                break;
            case "users/edit/name": {
                JsonObject user = user(ex);
                user.addProperty("first_name", need(req, "first_name"));
                user.addProperty("last_name", need(req, "last_name"));
                return JsonNull.INSTANCE;
            }
            case "users/edit/profile": {
                JsonObject user = user(ex);
                user.addProperty("first_name", need(req, "first_name"));
                user.addProperty("last_name", need(req, "last_name"));
                user.addProperty("phone_no", need(req, "phone"));
                user.addProperty("profile_img", str(req, "image", str(user, "profile_img", "")));
                user.addProperty("identity_no", str(req, "identity_no", ""));
                return JsonNull.INSTANCE;
            }
            case "users/edit/profileimage":
                user(ex).addProperty("profile_img", need(req, "image"));
                return JsonNull.INSTANCE;
            case "users/edit/forgotpassword": {
                JsonObject user = user(ex);
                user.addProperty("otp_sent", true);
                user.remove("otp_verified");
                return obj("phone_no", str(user, "phone_no", ""));
            }
            case "users/otp/verify":
                verifyOtp(user(ex), req);
                return JsonNull.INSTANCE;
            case "users/edit/password":
                setPassword(user(ex), req);
                return JsonNull.INSTANCE;
            case "users/edit/password/change": {
                JsonObject user = user(ex);
                if (!need(req, "old_password").equals(str(user, "password"))) throw new Refused("รหัสผ่านเดิมไม่ถูกต้อง");
                user.addProperty("password", password(req));
                return JsonNull.INSTANCE;
            }
            case "users/updatepushtoken":
                user(ex).addProperty("push_token", need(req, "push_token"));
                return JsonNull.INSTANCE;
            case "users/pin": {
                JsonObject user = user(ex);
                if (user.has("pin_code")) throw new Refused("ตั้งรหัส PIN ไว้แล้ว");
                user.addProperty("pin_code", pin(req, "pin_code"));
                return JsonNull.INSTANCE;
            }
            case "users/pin/verify": {
                JsonObject user = user(ex);
                if (!user.has("pin_code")) throw new Refused("ยังไม่ได้ตั้งรหัส PIN");
                if (!need(req, "pin_code").equals(str(user, "pin_code"))) throw new Refused("รหัส PIN ไม่ถูกต้อง");
                return obj("is_verify", true);
            }
            case "users/pin/change": {
                JsonObject user = user(ex);
                if (!need(req, "old_pin_code").equals(str(user, "pin_code"))) throw new Refused("รหัส PIN เดิมไม่ถูกต้อง");
                user.addProperty("pin_code", pin(req, "pin_code"));
                return JsonNull.INSTANCE;
            }
            // ---------------------------------------------------------- payment
            case "payment/cards":
                if ("GET".equals(ex.getRequestMethod())) return obj("card_list", Http.array(cards(user(ex))));
                user(ex);
                need(req, "token");
                throw new Refused(402, "ไม่สามารถบันทึกบัตรได้: ระบบชำระเงินด้วยบัตรยังไม่เปิดให้บริการ (payment is not available)");
            case "payment/cards/bill/charge":
            case "payment/cards/service/charge":
                user(ex);
                throw new Refused(402, "ชำระเงินไม่สำเร็จ: ระบบชำระเงินด้วยบัตรยังไม่เปิดให้บริการ (payment is not available)");
            case "payment/qr/create":
                return qrCreate(user(ex), req);
            // ---------------------------------------------------------- catalogue and calendar
            case "product/modules/list/all":
                return obj("module_list", state.seed.get("modules"));
            case "calendar/holiday":
                return holidayList(state, query.get("date"), ex.getRequestHeaders().containsKey("Authorization"));
            case "news/promotions": {
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject p : all(state.list("promotions"), null, null)) {
                    if (showing(str(p, "start_show"), str(p, "end_show"), State.today())) shown.add(p);
                }
                return obj("promotion_list", Http.array(shown));
            }
            default:
                break;
        }
        if (path.startsWith("payment/cards/delete/")) {
            JsonObject card = card(user(ex), path.substring("payment/cards/delete/".length()));
            Http.remove(state.list("cards"), card);
            return JsonNull.INSTANCE;
        }
        if (path.startsWith("payment/cards/")) {
            JsonObject card = card(user(ex), path.substring("payment/cards/".length()));
            int month = number(need(req, "expire_month"));
            int year = number(need(req, "expire_year"));
            if (year < 100) year += 2000;
            if (month < 1 || month > 12 || LocalDate.of(year, month, 1).plusMonths(1).isBefore(State.today())) {
                throw new Refused("วันหมดอายุบัตรไม่ถูกต้อง");
            }
            card.addProperty("card_exp_month", String.valueOf(month));
            card.addProperty("card_exp_year", String.valueOf(year));
            card.addProperty("card_name", need(req, "name"));
            return JsonNull.INSTANCE;
        }
        return services.answer(ex, path, req, query, this::user);
    }

    // ------------------------------------------------------------------ accounts

    /** A OneID account (created by createUserOnOneId) signs in here the first time: it becomes a user. */
    private JsonElement login(JsonObject req) {
        String email = need(req, "email");
        String password = need(req, "password");
        JsonObject user = state.userByEmail(email);
        if (user == null) {
            JsonObject account = oneId(email);
            if (account == null) throw new Refused(404, "ไม่พบบัญชีผู้ใช้นี้");
            if (!password.equals(str(account, "password"))) throw new Refused("รหัสผ่านไม่ถูกต้อง");
            user = obj("email", str(account, "email"), "password", password);
            state.list("users").add(user);
            fromOneId(user);
        } else if (!password.equals(str(user, "password"))) {
            throw new Refused("รหัสผ่านไม่ถูกต้อง");
        }
        return obj("email", str(user, "email"));
    }

    private JsonObject oneId(String email) {
        for (JsonObject a : all(state.list("oneIdAccounts"), null, null)) {
            if (email.equalsIgnoreCase(str(a, "email"))) return a;
        }
        return null;
    }

    /** Copies the profile of the user's OneID account (if one waits under the same email) into it. */
    private void fromOneId(JsonObject user) {
        JsonObject account = oneId(str(user, "email", ""));
        if (account == null) return;
        String[][] keys = {{"first_name", "firstname"}, {"last_name", "lastname"}, {"phone_no", "phone"},
                {"identity_no", "identity_no"}, {"username", "username"}};
        for (String[] k : keys) {
            if (!user.has(k[0]) && str(account, k[1]) != null) user.addProperty(k[0], str(account, k[1]));
        }
        Http.remove(state.list("oneIdAccounts"), account);
    }

    /** api/v1/users/regis and social/regis: completes the Firebase account made just before. */
    private JsonElement register(JsonObject req, boolean social) {
        JsonObject user = social ? find(state.list("users"), "firebase_id", need(req, "firebase_id")) : state.userByEmail(need(req, "email"));
        if (user == null) throw new Refused(404, "ไม่พบบัญชี Firebase ของอีเมลนี้");
        checkToken(req, user);
        if (user.has("member_id") && user.has("first_name")) throw new Refused("อีเมลนี้ลงทะเบียนไว้แล้ว");
        fromOneId(user);
        user.addProperty("first_name", need(req, "first_name"));
        user.addProperty("last_name", str(req, "last_name", ""));
        user.addProperty("phone_no", need(req, "phone_no"));
        user.addProperty("identity_no", str(req, "identity_no", ""));
        user.addProperty("profile_img", str(req, "img_url", ""));
        if (str(req, "username") != null) user.addProperty("username", str(req, "username"));
        if (social) user.addProperty("facebook_id", need(req, "facebook_id"));
        user.addProperty("device_id", str(req, "device_id", ""));
        state.ensureMember(user);
        return state.loginAnswer(user);
    }

    /**
     * Refuses an ID token that the server's Firebase side did not issue, or (given an account)
     * issued to another account; the caller shows the message.
     */
    private void checkToken(JsonObject req, JsonObject user) {
        JsonObject holder = firebase.userOf(need(req, "token"));
        if (holder == null || (user != null && holder != user)) throw new Refused(403, "โทเค็นยืนยันตัวตนไม่ถูกต้อง กรุณาเข้าสู่ระบบใหม่");
    }

    private void verifyOtp(JsonObject user, JsonObject req) {
        if (!user.has("otp_sent")) throw new Refused("ยังไม่ได้ขอรหัส OTP");
        if (!need(req, "otp").equals(str(state.seed, "otp"))) throw new Refused("รหัส OTP ไม่ถูกต้อง");
        user.remove("otp_sent");
        user.addProperty("otp_verified", true);
    }

    private void setPassword(JsonObject user, JsonObject req) {
        if (!user.has("otp_verified")) throw new Refused("กรุณายืนยันรหัส OTP ก่อน");
        user.addProperty("password", password(req));
        user.remove("otp_verified");
    }

    private static String password(JsonObject req) {
        String p = need(req, "password");
        if (p.length() < 6) throw new Refused("รหัสผ่านต้องมีความยาวอย่างน้อย 6 ตัวอักษร");
        return p;
    }

    private static String pin(JsonObject req, String key) {
        String p = need(req, key);
        if (!p.matches("\\d{6}")) throw new Refused("รหัส PIN ต้องเป็นตัวเลข 6 หลัก");
        return p;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Refused("ตัวเลขไม่ถูกต้อง: " + s);
        }
    }

    // ------------------------------------------------------------------ cards and QR

    List<JsonObject> cards(JsonObject user) {
        return all(state.list("cards"), "member_id", str(user, "member_id"));
    }

    private JsonObject card(JsonObject user, String tokenId) {
        for (JsonObject c : cards(user)) {
            if (tokenId.equals(str(c, "token_id"))) return c;
        }
        throw new Refused(404, "ไม่พบบัตรนี้");
    }

    /**
     * A QR payment for an unpaid bill of the member's rooms (refDetail2, or billId as the bill's
     * payment screen also posts its inquiry here), for the amount asked or else the bill's total;
     * the image is served at /qr/{qrPath}. The answer also carries the bill's id and status.
     */
    private JsonElement qrCreate(JsonObject user, JsonObject req) {
        JsonObject bill = find(state.list("bills"), "billId", str(req, "refDetail2", str(req, "billId")));
        if (bill == null || !state.inRoom(user, str(bill, "projectId"), str(bill, "budId"), str(bill, "roomId"))) {
            throw new Refused(404, "ไม่พบใบแจ้งหนี้นี้");
        }
        if ("9".equals(str(bill, "billStatus"))) throw new Refused("ใบแจ้งหนี้นี้ชำระแล้ว");
        double amount;
        try {
            amount = req.has("amount") ? Double.parseDouble(need(req, "amount")) : total(bill);
        } catch (NumberFormatException e) {
            throw new Refused("จำนวนเงินไม่ถูกต้อง");
        }
        if (amount <= 0) throw new Refused("จำนวนเงินไม่ถูกต้อง");
        JsonArray qrs = state.list("qrPayments");
        String id = Http.nextId(qrs, "id");
        String payload = String.format("STANDIN-QR|%s|%s|%.2f|%s", str(bill, "projectId"), str(bill, "billId"), amount, str(user, "member_id"));
        qrs.add(obj("id", id, "billId", str(bill, "billId"), "amount", amount, "payload", payload));
        return obj("qrPath", id + ".png", "billId", str(bill, "billId"), "billStatus", str(bill, "billStatus"), "amount", amount);
    }

    private static double total(JsonObject bill) {
        double sum = 0;
        for (JsonObject line : all(bill.getAsJsonArray("listBillDatail"), null, null)) sum += Double.parseDouble(str(line, "billAmount", "0"));
        return sum;
    }

    // ------------------------------------------------------------------ calendar

    /** The holidays of the year of the date given (all of them without a date). */
    static List<JsonObject> holidays(State state, String date) {
        LocalDate d = State.date(date);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : all(state.list("holidays"), null, null)) {
            LocalDate day = State.date(str(h, "date_holiday"));
            if (d == null || (day != null && day.getYear() == d.getYear())) list.add(h);
        }
        return list;
    }

    /**
     * {holiday_list} with date_holiday as the app parses it ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). The MY
     * Services client (the caller that sends an Authorization header) parses it in Locale th_TH,
     * which on this JVM host is the Buddhist calendar, so it gets Buddhist-era years.
     */
    static JsonObject holidayList(State state, String date, boolean buddhistEra) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : holidays(state, date)) {
            JsonObject o = h.deepCopy();
            o.addProperty("date_holiday", iso(State.date(str(h, "date_holiday")).atStartOfDay(), buddhistEra));
            out.add(o);
        }
        return obj("holiday_list", Http.array(out));
    }

    static String iso(java.time.LocalDateTime t, boolean buddhistEra) {
        return t.plusYears(buddhistEra ? 543 : 0).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    static boolean showing(String start, String end, LocalDate day) {
        LocalDate s = State.date(start);
        LocalDate e = State.date(end);
        return (s == null || !day.isBefore(s)) && (e == null || !day.isAfter(e));
    }
}
