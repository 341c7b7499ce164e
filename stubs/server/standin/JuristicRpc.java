package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.array;
import static standin.Http.find;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.pick;
import static standin.Http.same;
import static standin.Http.str;

/**
 * Part of the stand-in for the app's servers: the juristic office's function-name RPC
 * (POST /juristic/rpc?juristicId=, /juristic/room?projectId=, /juristic/parcel?projectId=).
 * The id names the project (a room's dbl is its project id); "" is a global lookup. Answers
 * {success:true, ...} or {success:false, errorMsg} (see send for the callers that read a body).
 */
final class JuristicRpc {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[][] PERSON_KINDS = {{"own", "listOwner", "3"}, {"rent", "listRenter", "4"}, {"res", "listResident", "5"}};

    private final State state;

    private JuristicRpc(State state) {
        this.state = state;
    }

    static void register(HttpServer server, State state) {
        JuristicRpc rpc = new JuristicRpc(state);
        Http.route(server, "/juristic/rpc", state, ex -> rpc.serve(ex, "juristicId"));
        Http.route(server, "/juristic/room", state, ex -> rpc.serve(ex, "projectId"));
        Http.route(server, "/juristic/parcel", state, ex -> rpc.serve(ex, "projectId"));
    }

    private void serve(HttpExchange ex, String idParam) throws IOException {
        send(ex, Http.query(ex).getOrDefault(idParam, ""), this::call, JuristicRpc::readsErrorBody);
    }

    /**
     * The callers that read a key of a refusal's body: BillListPresenterImpl (listBill) and the
     * QR registration form of AddFriendPresenterImpl, whose createUserWaitingForApprove alone
     * sends userType as a number and no userSex (the join form and the owner-OTP screen show the
     * text as it comes).
     */
    private static boolean readsErrorBody(JsonObject req) {
        String function = str(req, "functionName", "");
        JsonElement type = req.get("userType");
        return function.equals("listBill") || function.equals("createUserWaitingForApprove") && !req.has("userSex")
                && type != null && type.isJsonPrimitive() && type.getAsJsonPrimitive().isNumber();
    }

    /**
     * Answers the call in the RPC envelope. JuristicCallback hands its caller a refusal's errorMsg
     * as text, but an HTTP error's body whole: so a refusal whose caller reads a key of the body
     * goes as an HTTP 400, its text under both errorMsg and message.
     */
    static void send(HttpExchange ex, String projectId, Call call, Predicate<JsonObject> readsErrorBody) throws IOException {
        JsonObject req = Http.body(ex);
        JsonObject answer = answer(req, projectId, call);
        if (answer.get("success").getAsBoolean() || !readsErrorBody.test(req)) {
            Http.json(ex, answer);
            return;
        }
        answer.add("message", answer.get("errorMsg"));
        Http.send(ex, 400, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    interface Call {
        JsonObject call(String function, JsonObject req, String projectId);
    }

    /** Runs the call and wraps it in the RPC envelope. */
    static JsonObject answer(JsonObject req, String projectId, Call call) {
        try {
            JsonObject out = call.call(str(req, "functionName", ""), req, projectId);
            JsonObject o = obj("success", true);
            for (Map.Entry<String, JsonElement> e : out.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        } catch (Refused r) {
            return obj("success", false, "errorMsg", r.getMessage());
        }
    }

    static JsonObject listData(List<JsonObject> items) {
        return obj("listData", array(items));
    }

    static JsonObject ok() {
        return new JsonObject();
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String base64(JsonObject o) {
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject call(String function, JsonObject req, String projectId) {
        switch (function) {
            // ---------------------------------------------------------- account and joining
            case "listProjectJoinStatus": {
                // One entry per project: its approved room if any, else its latest request.
                Map<String, JsonObject> byProject = new LinkedHashMap<>();
                for (JsonObject j : state.joins(state.needMember(req), null)) {
                    JsonObject seen = byProject.get(str(j, "projectId"));
                    if (seen == null || !"Y".equals(str(seen, "approveStatus"))) byProject.put(str(j, "projectId"), j);
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject j : byProject.values()) {
                    JsonObject p = state.project(str(j, "projectId"));
                    out.add(obj("approveStatus", str(j, "approveStatus"), "projectId", str(j, "projectId"),
                            "projectName", str(p, "userProjectName"), "roomId", str(j, "roomId"),
                            "userTypeDesc", typeDesc(str(j, "userType"))));
                }
                return listData(out);
            }
            case "listProjectMemberByUser": {
                Map<String, JsonObject> out = new LinkedHashMap<>();
                for (JsonObject j : state.rooms(state.needMember(req), null)) {
                    JsonObject p = state.project(str(j, "projectId"));
                    JsonObject office = p.getAsJsonObject("office");
                    out.put(str(p, "projectId"), obj("toUserId", str(office, "userId"), "userImage", str(p, "projectImage"),
                            "userProjectName", str(p, "userProjectName"), "projectId", str(p, "projectId"),
                            "userTelephone", office.get("telList")));
                }
                return listData(new ArrayList<>(out.values()));
            }
            case "findUserInProjectByTelephoneOREmail":
                return listData(ownerRecords(str(req, "ownTelephone"), str(req, "ownEmail"), str(req, "projOwn")));
            case "sendOtpVerifyUser": {
                JsonObject m = state.needMemberById(need(req, "memberId"));
                String tel = need(req, "telephoneNumber");
                if (ownerRecords(tel, null, str(req, "projOwn")).isEmpty()) throw new Refused("ไม่พบเบอร์โทรศัพท์นี้ในทะเบียนห้องชุด");
                m.addProperty("owner_otp_tel", tel);
                return ok();
            }
            case "verifyOTPFromUserOwn": {
                JsonObject m = state.needMemberById(need(req, "memberId"));
                if (!m.has("owner_otp_tel")) throw new Refused("ยังไม่ได้ขอรหัส OTP");
                if (!need(req, "otpNumber").equals(str(state.seed, "otp"))) throw new Refused("รหัส OTP ไม่ถูกต้อง");
                m.addProperty("owner_verified_tel", str(m, "owner_otp_tel"));
                m.remove("owner_otp_tel");
                return ok();
            }
            case "createUserWaitingForApprove":
                return createJoin(req, projectId);
            case "updateStatusUserWaitingForApprove":
                return approveJoin(req, projectId);
            case "listProjectName": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : all(state.list("projects"), null, null)) out.add(pick(p, "projectId", "userProjectName"));
                return listData(out);
            }
            case "listRoomId":
                return listData(plan(state.needProject(projectId), null, null));
            case "planDetail":
                return listData(plan(project(projectId, str(req, "planId")), need(req, "buildId"), need(req, "floorId")));
            case "listBuilding": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : all(project(projectId, str(req, "planId")).getAsJsonArray("buildings"), null, null)) {
                    out.add(pick(b, "buildId", "buildName"));
                }
                return listData(out);
            }
            case "listFloor": {
                JsonObject b = state.building(state.needProject(projectId), need(req, "buildId"));
                if (b == null) throw new Refused("ไม่พบอาคาร");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject f : all(b.getAsJsonArray("floors"), null, null)) out.add(pick(f, "floorId"));
                return listData(out);
            }
            case "checkUserIsMigrate":
                return obj("isMigrated", state.needMemberById(need(req, "memberId")).has("username"));
            case "updateUsernameOnMYSystem": {
                JsonObject m = state.needMemberById(need(req, "memberId"));
                JsonObject account = find(state.list("oneIdAccounts"), "username", need(req, "username"));
                if (account == null || !str(m, "email", "").equalsIgnoreCase(str(account, "email"))) {
                    throw new Refused("ไม่พบบัญชี OneID ของชื่อผู้ใช้นี้");
                }
                m.addProperty("username", str(account, "username"));
                Http.remove(state.list("oneIdAccounts"), account);
                return ok();
            }
            default:
                return Resident.call(state, function, req, projectId);
        }
    }

    static String typeDesc(String userType) {
        return "3".equals(userType) ? "เจ้าของร่วม" : "4".equals(userType) ? "ผู้เช่า" : "ผู้พักอาศัย";
    }

    /** The project named by the id argument, or else by the plan id the request carries. */
    private JsonObject project(String projectId, String planId) {
        JsonObject p = state.project(projectId);
        if (p == null && planId != null) p = find(state.list("projects"), "planId", planId);
        if (p == null) throw new Refused("ไม่พบโครงการ");
        return p;
    }

    /** The rooms of the plan (PlanDetail), optionally of one building floor. */
    private List<JsonObject> plan(JsonObject p, String buildId, String floorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : all(p.getAsJsonArray("buildings"), null, null)) {
            if (buildId != null && !buildId.equals(str(b, "buildId"))) continue;
            for (JsonObject f : all(b.getAsJsonArray("floors"), null, null)) {
                if (floorId != null && !floorId.equals(str(f, "floorId"))) continue;
                for (JsonElement r : f.getAsJsonArray("rooms")) {
                    out.add(obj("roomId", r.getAsString(), "planId", str(p, "planId"), "buildId", str(b, "buildId"),
                            "floorId", str(f, "floorId"), "buildName", str(b, "buildName")));
                }
            }
        }
        return out;
    }

    /** Register entries (owners, renters, residents) with this telephone or email, not yet tied to an app member. */
    private List<JsonObject> ownerRecords(String tel, String email, String projOwn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(state.list("roomRegisters"), null, null)) {
            JsonObject p = state.project(str(r, "projectId"));
            if (p == null || (projOwn != null && !projOwn.equals(str(p, "projOwn")))) continue;
            for (String[] kind : PERSON_KINDS) {
                for (JsonObject person : all(r.getAsJsonArray(kind[1]), null, null)) {
                    boolean byTel = tel != null && !tel.isEmpty() && tel.equals(str(person, kind[0] + "Telephone"));
                    boolean byMail = email != null && !email.isEmpty() && email.equalsIgnoreCase(str(person, kind[0] + "Email"));
                    if ((!byTel && !byMail) || person.has("userIdentify")) continue;
                    JsonObject b = state.building(p, str(r, "budId"));
                    out.add(obj("budId", str(r, "budId"), "budName", str(b, "buildName"), "floorId", str(r, "floorId"),
                            "ownId", str(person, kind[0] + "Id"), "planId", str(p, "planId"), "projectId", str(p, "projectId"),
                            "projectImage", str(p, "projectImage"), "roomId", str(r, "roomId"), "userIsOwner", "3".equals(kind[2]) ? "Y" : "N",
                            "projectName", str(p, "userProjectName"), "userRoomStatus", "N", "ownName", str(person, kind[0] + "Name"),
                            "userType", kind[2]));
                }
            }
        }
        return out;
    }

    private JsonObject createJoin(JsonObject req, String projectId) {
        JsonObject m = state.member(str(req, "userDeviceToken"));
        if (m == null) throw new Refused("ไม่พบผู้ใช้งาน");
        JsonObject p = project(projectId, str(req, "planId"));
        String budId = need(req, "budId");
        String floorId = need(req, "floorId");
        String roomId = need(req, "roomId");
        String userType = need(req, "userType");
        if (!state.roomExists(p, budId, floorId, roomId)) throw new Refused("ไม่พบห้อง " + roomId + " ในโครงการนี้");
        if (!userType.matches("[345]")) throw new Refused("ประเภทผู้อยู่อาศัยไม่ถูกต้อง");
        for (JsonObject j : state.joins(m, str(p, "projectId"))) {
            if (same(budId, str(j, "budId")) && same(roomId, str(j, "roomId"))) throw new Refused("ได้ส่งคำขอเข้าร่วมห้องนี้แล้ว");
        }
        JsonArray joins = state.list("joins");
        String id = Http.nextId(joins, "joinId");
        joins.add(obj("joinId", Long.parseLong(id), "memberId", m.get("member_id"), "projectId", str(p, "projectId"),
                "planId", str(p, "planId"), "budId", budId, "floorId", floorId, "roomId", roomId, "userType", userType,
                "approveStatus", "N", "userProfileName", str(req, "userProfileName"), "userProfileSurname", str(req, "userProfileSurname"),
                "userTelephone", str(req, "userTelephone"), "userEmail", str(req, "userEmail"), "identityNo", str(req, "identityNo")));
        return obj("userIdWaitForApprove", Long.parseLong(id));
    }

    /**
     * Self-approval of a join request: allowed only when the member verified by OTP the telephone
     * of the register entry (personId) of that room; the entry is then tied to the member.
     */
    private JsonObject approveJoin(JsonObject req, String projectId) {
        JsonObject join = find(state.list("joins"), "joinId", need(req, "userIdWaitForApprove"));
        if (join == null || !same(projectId, str(join, "projectId"))) throw new Refused("ไม่พบคำขอเข้าร่วม");
        JsonObject m = state.memberById(str(join, "memberId"));
        if (!"Y".equals(str(req, "approveStatus"))) {
            Http.remove(state.list("joins"), join);
            return ok();
        }
        JsonObject reg = state.register(projectId, str(join, "budId"), str(join, "floorId"), str(join, "roomId"));
        String personId = need(req, "personId");
        for (String[] kind : PERSON_KINDS) {
            JsonObject person = find(reg.getAsJsonArray(kind[1]), kind[0] + "Id", personId);
            if (person == null || !same(str(person, kind[0] + "Telephone"), str(m, "owner_verified_tel"))) continue;
            person.addProperty("userIdentify", str(m, "userIdentify"));
            person.addProperty(kind[0] + "ButlerApp", "Y");
            join.addProperty("approveStatus", "Y");
            join.addProperty("userType", kind[2]);
            return ok();
        }
        throw new Refused("ต้องยืนยันตัวตนด้วยรหัส OTP ของเบอร์โทรศัพท์ที่ลงทะเบียนไว้กับห้องนี้ก่อน");
    }

    /** Parses "HH:mm[:ss]"; refused when unreadable. */
    static LocalTime time(String s) {
        try {
            return LocalTime.parse(s.length() == 5 ? s + ":00" : s);
        } catch (RuntimeException e) {
            throw new Refused("เวลาไม่ถูกต้อง: " + s);
        }
    }

    static LocalDate day(String s) {
        LocalDate d = State.date(s);
        if (d == null) throw new Refused("วันที่ไม่ถูกต้อง: " + s);
        return d;
    }
}
