package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.array;
import static standin.Http.find;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.pick;
import static standin.Http.same;
import static standin.Http.str;
import static standin.JuristicRpc.listData;
import static standin.JuristicRpc.ok;

/**
 * Part of the stand-in for the app's servers: the juristic RPC functions of a resident's project
 * (events, parcels, menu and information, bills, problems, facilities, votes, house register,
 * visitors). Every list is the member's (by userIdentify) in the project of the call.
 */
final class Resident {

    private static final String[] SLOT = {"slotId", "slotFlag", "slotTopic", "slotDesc", "startSlotDate", "startSlotTime",
            "endSlotDate", "endSlotTime", "slotLocation", "slotImage"};
    private static final String[][] KINDS = {{"Owner", "own", "listOwner"}, {"Renter", "rent", "listRenter"}, {"Resident", "res", "listResident"}};
    /** The alternate receivers' types as the app names them (CreatePersonReceiveParcelViewModel.getAlternateType). */
    private static final Map<String, String> ALT_TYPES = Map.of("1", "ครอบครัว", "2", "เพื่อน", "3", "อื่นๆ");
    private static final Pattern SHOWN = Pattern.compile("(\\d{2})/(\\d{2})/(\\d{2}) \\((\\d{2}:\\d{2})\\)");
    private static final String[] PERSON_FIELDS = {"Name", "Sex", "BirthDate", "Email", "Telephone", "CarBrand", "MaritalStatus",
            "NationalityId", "LicencePlate", "Remark", "Src"};

    private final State state;
    private final JsonObject project;

    private Resident(State state, JsonObject project) {
        this.state = state;
        this.project = project;
    }

    static JsonObject call(State state, String function, JsonObject req, String projectId) {
        return new Resident(state, state.needProject(projectId)).call(function, req);
    }

    private String pid() {
        return str(project, "projectId");
    }

    /** The project's entries of a seed list. */
    private List<JsonObject> mine(String list) {
        return all(state.list(list), "projectId", pid());
    }

    private JsonObject one(String list, String key, JsonObject req) {
        String id = need(req, key);
        for (JsonObject o : mine(list)) {
            if (id.equals(str(o, key))) return o;
        }
        throw new Refused("ไม่พบข้อมูล " + key + " " + id);
    }

    private JsonObject call(String function, JsonObject req) {
        switch (function) {
            // ---------------------------------------------------------- home and events
            case "listAllEventByUserGroupByRoomId": {
                JsonObject m = state.needMember(req);
                List<JsonObject> rooms = new ArrayList<>();
                List<JsonObject> appointments = new ArrayList<>();
                for (JsonObject j : state.rooms(m, pid())) {
                    JsonObject room = roomDetail(j);
                    List<JsonObject> slots = roomSlots(j);
                    for (JsonObject s : slots) {
                        if ("AP".equals(str(s, "slotFlag"))) appointments.add(s);
                    }
                    room.add("listNotification", array(slots));
                    rooms.add(room);
                }
                List<JsonObject> activities = new ArrayList<>();
                List<JsonObject> announces = new ArrayList<>();
                for (JsonObject e : mine("events")) {
                    LocalDate end = State.date(str(e, "endSlotDate"));
                    if (e.has("roomId") || (end != null && end.isBefore(State.today()))) continue;
                    activities.add(slot(e));
                    if ("AN".equals(str(e, "slotFlag"))) announces.add(slot(e));
                }
                return obj("listData", array(rooms), "listActivity", array(activities),
                        "listAppointment", array(appointments), "listAnnounce", array(announces));
            }
            case "listAllEventByUser": {
                JsonObject m = state.needMember(req);
                LocalDate from = State.date(str(req, "startDate"));
                LocalDate to = State.date(str(req, "endDate"));
                List<JsonObject> slots = new ArrayList<>();
                for (JsonObject e : mine("events")) {
                    if (!e.has("roomId")) slots.add(slot(e));
                }
                for (JsonObject j : state.rooms(m, pid())) slots.addAll(roomSlots(j));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : slots) {
                    LocalDate start = State.date(str(s, "startSlotDate"));
                    LocalDate end = State.date(str(s, "endSlotDate"));
                    if (from != null && end != null && end.isBefore(from)) continue;
                    if (to != null && start != null && start.isAfter(to)) continue;
                    out.add(s);
                }
                out.sort(Comparator.comparing((JsonObject s) -> str(s, "startSlotDate", "")).reversed());
                return listData(out);
            }
            case "listEventDetail": {
                JsonObject e = one("events", "slotId", obj("slotId", str(req, "activityId")));
                e.addProperty("views", Integer.parseInt(str(e, "views", "0")) + 1);
                return eventDetail(e);
            }
            case "joinMemberEvent": {
                JsonObject m = state.needMember(req);
                JsonObject e = one("events", "slotId", obj("slotId", str(req, "activityId")));
                if (!"AC".equals(str(e, "slotFlag")) && !"AP".equals(str(e, "slotFlag"))) throw new Refused("ประกาศนี้ไม่เปิดให้เข้าร่วม");
                if (LocalDateTime.of(JuristicRpc.day(str(e, "endSlotDate")), JuristicRpc.time(str(e, "endSlotTime"))).isBefore(LocalDateTime.now())) {
                    throw new Refused("กิจกรรมนี้สิ้นสุดแล้ว");
                }
                if (!e.has("joined")) e.add("joined", new JsonArray());
                if (find(e.getAsJsonArray("joined"), "userIdentify", str(m, "userIdentify")) != null) throw new Refused("คุณเข้าร่วมกิจกรรมนี้แล้ว");
                e.getAsJsonArray("joined").add(obj("userId", str(m, "member_id"), "userIdentify", str(m, "userIdentify"),
                        "userSex", str(m, "sex", ""), "userSrc", str(m, "profile_img", "")));
                return ok();
            }
            // ---------------------------------------------------------- parcels
            case "listParcel": {
                JsonObject m = state.needMember(req);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : mine("parcels")) {
                    if (state.inRoom(m, pid(), str(p, "budId"), str(p, "roomId"))) out.add(parcel(p, "parcelRefId"));
                }
                out.sort(Comparator.comparing((JsonObject p) -> str(p, "parcelCreateDate", "")).reversed());
                return listData(out);
            }
            case "inquiryParcelDetail": {
                JsonObject p = parcel(one("parcels", "parcelId", req), "parcelRefId");
                p.addProperty("userProfileSrc", str(p, "parcelSrc"));
                return p;
            }
            case "createAlternateParcel": {
                String personId = str(req, "personId", "");
                String altId = str(req, "altId", "");
                if (personId.isEmpty() && altId.isEmpty()) throw new Refused("กรุณาเลือกผู้รับพัสดุแทน");
                if (!altId.isEmpty()) one("alternates", "altId", obj("altId", altId));
                List<JsonObject> parcels = new ArrayList<>();
                for (String id : need(req, "parcelId").split(",")) {
                    JsonObject p = one("parcels", "parcelId", obj("parcelId", id.trim()));
                    if ("Y".equals(str(p, "receiveStatus"))) throw new Refused("พัสดุ " + id.trim() + " ถูกรับไปแล้ว");
                    parcels.add(p);
                }
                for (JsonObject p : parcels) {
                    p.addProperty("altId", altId);
                    p.addProperty("personId", personId);
                }
                return ok();
            }
            case "createAlternatePersonParcel": {
                JsonObject m = state.needMember(req);
                JsonArray alternates = state.list("alternates");
                String type = str(req, "altType", "1");
                JsonObject a = obj("altId", Http.nextId(alternates, "altId"), "projectId", pid(), "userId", str(m, "member_id"),
                        "altName", need(req, "altName"), "altTelephone", need(req, "altTelephone"), "altType", type,
                        "altSrc", str(req, "altSrc", ""), "altStatus", "Y", "altTypeDesc", ALT_TYPES.getOrDefault(type, "อื่นๆ"));
                alternates.add(a);
                return obj("altId", str(a, "altId"));
            }
            case "listAlternatePersonParcel": {
                String memberId = str(state.needMember(req), "member_id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : mine("alternates")) {
                    if (memberId.equals(str(a, "userId"))) out.add(a);
                }
                return listData(out);
            }
            // ---------------------------------------------------------- menu and information
            case "listJuristicMenuForResidential": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement key : project.getAsJsonArray("menu")) out.add(obj("keyMenu", key.getAsString()));
                return listData(out);
            }
            case "inquiryProjectDetail":
                return project.getAsJsonObject("info").deepCopy();
            case "listJuristicPost":
                return listData(all(project.getAsJsonArray("posts"), null, null));
            case "listEmergency":
                return listData(all(project.getAsJsonArray("emergency"), null, null));
            // ---------------------------------------------------------- bills
            case "listBill": {
                JsonObject m = state.needMember(req);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : mine("bills")) {
                    if (state.inRoom(m, pid(), str(b, "budId"), str(b, "roomId"))) out.add(bill(b));
                }
                out.sort(Comparator.comparing((JsonObject b) -> str(b, "billDueDate", "")).reversed());
                return listData(out);
            }
            case "inquriyBillDetail": {
                JsonObject b = bill(one("bills", "billId", req));
                b.addProperty("billStatusDesc", "9".equals(str(b, "billStatus")) ? "ชำระแล้ว" : "รอชำระ");
                return b;
            }
            default:
                return call2(function, req);
        }
    }

    private JsonObject call2(String function, JsonObject req) {
        switch (function) {
            // ---------------------------------------------------------- problems
            case "listProblem": {
                String memberId = str(state.needMember(req), "member_id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : mine("problems")) {
                    if (memberId.equals(str(p, "userId"))) out.add(problem(p, "listStaff"));
                }
                out.sort(Comparator.comparing((JsonObject p) -> str(p, "problemCrateDate", "")).reversed());
                return listData(out);
            }
            case "createProblem":
                return createProblem(req);
            case "inquiryProblemDetail":
            case "inquiryJuristicProblemDetail": {
                JsonObject p = problem(one("problems", "problemId", req), "listData");
                p.addProperty("problemFlag", "RP");
                return p;
            }
            case "updateProblemStatus": {
                JsonObject p = one("problems", "problemId", req);
                String status = need(req, "problemStatus");
                if (!status.equals("9") && !status.equals("4")) throw new Refused("สถานะไม่ถูกต้อง");
                List<JsonObject> staff = all(p.getAsJsonArray("staff"), null, null);
                boolean done = !staff.isEmpty();
                for (JsonObject s : staff) done &= "6".equals(str(s, "problemResolveStatus"));
                if (!done) throw new Refused("งานนี้ยังดำเนินการไม่เสร็จ");
                p.addProperty("problemStatus", status);
                if (status.equals("9")) {
                    p.addProperty("problemResolveDate", JuristicRpc.now());
                    p.addProperty("problemResolved", "Y");
                } else {
                    p.addProperty("problemRemark", need(req, "problemCustomerRemark"));
                    for (JsonObject s : staff) s.addProperty("problemResolveStatus", "2");
                }
                return ok();
            }
            // ---------------------------------------------------------- facilities
            case "listItemReserve": {
                String itemId = str(req, "itemId", "");
                String useDate = str(req, "useDate", "");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject item : mine("facilities")) {
                    if (!itemId.isEmpty() && !itemId.equals(str(item, "itemId"))) continue;
                    JsonObject o = item.deepCopy();
                    List<JsonObject> uses = new ArrayList<>();
                    for (JsonObject b : all(state.list("bookings"), "itemId", str(item, "itemId"))) {
                        if (useDate.isEmpty() || same(State.date(useDate).toString(), str(b, "useDate"))) uses.add(b);
                    }
                    o.add("listItemReserveUse", array(uses));
                    out.add(o);
                }
                if (!itemId.isEmpty() && out.isEmpty()) throw new Refused("ไม่พบสิ่งอำนวยความสะดวกนี้");
                return listData(out);
            }
            case "createReserveItemUse":
            case "updateReserveItemUse":
                return book(req, function.startsWith("update"));
            case "deleteReserveItemUse": {
                JsonObject b = find(state.list("bookings"), "itemUseId", need(req, "itemUseId"));
                JsonObject item = b == null ? null : find(state.list("facilities"), "itemId", str(b, "itemId"));
                if (item == null || !same(pid(), str(item, "projectId"))) throw new Refused("ไม่พบการจองนี้");
                Http.remove(state.list("bookings"), b);
                return obj("messageContent", JuristicRpc.base64(bookingMessage(item, b, "N")));
            }
            // ---------------------------------------------------------- vote
            case "inquiryVoteDetail":
                return vote(one("votes", "voteId", req));
            case "updateVoteAnswer": {
                JsonObject m = state.needMember(req);
                JsonObject v = one("votes", "voteId", req);
                if (!vote(v).get("voteIsOpen").getAsBoolean()) throw new Refused("การโหวตนี้ปิดแล้ว");
                JsonArray picked = Http.arrayOf(req, "listVoteAnswer");
                if (picked.size() == 0) throw new Refused("กรุณาเลือกคำตอบ");
                if (picked.size() > 1 && !"T".equals(str(v, "voteIsMulti"))) throw new Refused("เลือกได้เพียงคำตอบเดียว");
                JsonArray answers = v.getAsJsonArray("answers");
                for (JsonObject a : all(answers, "userIdentify", str(m, "userIdentify"))) Http.remove(answers, a);
                for (JsonObject p : all(picked, null, null)) {
                    String choice = str(p, "voteChoiceId");
                    if (find(v.getAsJsonArray("listVoteChoice"), "voteChoiceId", choice) == null) throw new Refused("ไม่พบตัวเลือก " + choice);
                    answers.add(obj("userId", str(m, "member_id"), "userIdentify", str(m, "userIdentify"), "voteChoiceId", choice));
                }
                return ok();
            }
            default:
                return call3(function, req);
        }
    }

    private JsonObject call3(String function, JsonObject req) {
        switch (function) {
            // ---------------------------------------------------------- house register
            case "listRoomFromUserIdentify": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject j : state.rooms(state.needMember(req), pid())) out.add(roomDetail(j));
                return listData(out);
            }
            case "listMemberInRoomFromUserIdentify": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject j : state.rooms(state.needMember(req), pid())) {
                    JsonObject room = roomDetail(j);
                    JsonObject reg = state.register(pid(), str(j, "budId"), str(j, "floorId"), str(j, "roomId"));
                    for (String k : new String[]{"listOwner", "listRenter", "listResident", "listDoc"}) room.add(k, reg.get(k).deepCopy());
                    room.addProperty("success", true);
                    out.add(room);
                }
                return listData(out);
            }
            case "listCarBrand":
                return listData(all(state.list("carBrands"), null, null));
            case "listProblemObjectType":
                return listData(all(state.list("problemObjectTypes"), null, null));
            case "updateRoomDocument": {
                JsonObject reg = register(req);
                JsonArray docs = reg.getAsJsonArray("listDoc");
                String id = nextId("listDoc", "docId");
                docs.add(obj("docId", id, "fileSrc", need(req, "fileSrc")));
                return obj("docId", id);
            }
            case "deleteRoomDocument": {
                String docId = need(req, "docId");
                for (JsonObject reg : mine("roomRegisters")) {
                    JsonObject doc = find(reg.getAsJsonArray("listDoc"), "docId", docId);
                    if (doc != null) {
                        Http.remove(reg.getAsJsonArray("listDoc"), doc);
                        return ok();
                    }
                }
                throw new Refused("ไม่พบเอกสารนี้");
            }
            // ---------------------------------------------------------- visitors
            case "listVisit": {
                String memberId = str(state.needMember(req), "member_id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject v : mine("visits")) {
                    if (memberId.equals(str(v, "userId"))) out.add(v);
                }
                out.sort(Comparator.comparing((JsonObject v) -> str(v, "visitIn", "")).reversed());
                return listData(out);
            }
            case "createVisit": {
                JsonObject m = state.needMember(req);
                JsonArray visits = state.list("visits");
                JsonObject v = obj("visitId", Http.nextId(visits, "visitId"), "projectId", pid(), "userId", str(m, "member_id"));
                visit(v, req, m);
                visits.add(v);
                return obj("visitId", str(v, "visitId"));
            }
            case "updateVisit": {
                JsonObject v = one("visits", "visitId", req);
                visit(v, req, state.memberById(str(v, "userId")));
                return obj("visitId", str(v, "visitId"));
            }
            case "deleteVisit":
                Http.remove(state.list("visits"), one("visits", "visitId", req));
                return ok();
            default:
                break;
        }
        for (String[] kind : KINDS) {
            String action = function.replace("Room" + kind[0], "");
            if (function.endsWith("Room" + kind[0]) && action.matches("create|edit|delete")) return person(action, kind, req);
        }
        throw new Refused("Unknown functionName: " + function);
    }

    // ------------------------------------------------------------------ rooms and events

    private JsonObject roomDetail(JsonObject join) {
        JsonObject b = state.building(project, str(join, "budId"));
        return obj("budId", str(join, "budId"), "budName", str(b, "buildName"), "floorId", str(join, "floorId"),
                "roomId", str(join, "roomId"), "planId", str(project, "planId"), "planName", str(project, "userProjectName"),
                "userIsOwner", "3".equals(str(join, "userType")) ? "Y" : "N");
    }

    private JsonObject office() {
        return project.getAsJsonObject("office");
    }

    private JsonObject slot(JsonObject e) {
        JsonObject s = pick(e, SLOT);
        s.addProperty("toMemberId", str(office(), "userId"));
        s.addProperty("userId", str(office(), "userId"));
        s.addProperty("userProfileName", str(office(), "name"));
        s.addProperty("roomId", str(e, "roomId", ""));
        return s;
    }

    /** A room's notifications: its appointments, its parcels waiting at the office, its open problems. */
    private List<JsonObject> roomSlots(JsonObject join) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : mine("events")) {
            if (same(str(join, "budId"), str(e, "budId")) && same(str(join, "roomId"), str(e, "roomId"))) out.add(slot(e));
        }
        for (JsonObject p : mine("parcels")) {
            if (!same(str(join, "budId"), str(p, "budId")) || !same(str(join, "roomId"), str(p, "roomId"))
                    || "Y".equals(str(p, "receiveStatus"))) continue;
            String[] at = str(p, "parcelCreateDate").split(" ");
            out.add(obj("slotId", str(p, "parcelId"), "slotFlag", "PL", "slotTopic", "พัสดุถึงสำนักงานนิติบุคคล",
                    "slotDesc", String.join(", ", refs(p)), "startSlotDate", at[0], "startSlotTime", at[1], "endSlotDate", at[0],
                    "endSlotTime", at[1], "slotLocation", str(office(), "name"), "slotImage", str(p, "parcelSrc"),
                    "toMemberId", str(office(), "userId"), "userId", str(p, "userId"), "roomId", str(p, "roomId"),
                    "userProfileName", str(p, "userProfileName") + " " + str(p, "userProfileSurname", "")));
        }
        for (JsonObject p : mine("problems")) {
            if (!same(str(join, "budId"), str(p, "budId")) || !same(str(join, "roomId"), str(p, "roomId"))
                    || "9".equals(str(p, "problemStatus"))) continue;
            String[] at = str(p, "problemCrateDate").split(" ");
            out.add(obj("slotId", str(p, "problemId"), "slotFlag", "RP", "slotTopic", str(p, "problemTopic"),
                    "slotDesc", str(p, "problemDesc"), "startSlotDate", at[0], "startSlotTime", at[1], "endSlotDate", at[0],
                    "endSlotTime", at[1], "slotLocation", "", "slotImage", str(p, "problemSrc"), "toMemberId", str(office(), "userId"),
                    "userId", str(p, "userId"), "roomId", str(p, "roomId"), "userProfileName", str(office(), "name")));
        }
        return out;
    }

    private JsonObject eventDetail(JsonObject e) {
        JsonObject d = slot(e);
        d.addProperty("activityId", str(e, "slotId"));
        d.addProperty("activityName", str(e, "slotTopic"));
        d.addProperty("activityType", str(e, "slotFlag"));
        d.addProperty("eventType", str(e, "slotFlag"));
        d.addProperty("activityStart", str(e, "startSlotDate") + " " + str(e, "startSlotTime"));
        d.addProperty("acitivityEnd", str(e, "endSlotDate") + " " + str(e, "endSlotTime"));
        d.addProperty("acitivityLocation", str(e, "slotLocation"));
        d.addProperty("activityDetail", str(e, "slotDesc"));
        d.addProperty("activitySrc", str(e, "slotImage"));
        d.addProperty("activityView", str(e, "views", "0"));
        List<JsonObject> images = new ArrayList<>();
        for (JsonElement i : e.has("images") ? e.getAsJsonArray("images") : new JsonArray()) images.add(obj("imageSrc", i.getAsString()));
        d.add("listImageActivity", array(images));
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject j : all(e.has("joined") ? e.getAsJsonArray("joined") : new JsonArray(), null, null)) {
            JsonObject u = j.deepCopy();
            u.addProperty("activityId", str(e, "slotId"));
            joined.add(u);
        }
        d.add("listJoinedUser", array(joined));
        d.add("listActivityUser", array(joined));
        return d;
    }

    // ------------------------------------------------------------------ parcels and bills

    private static List<String> refs(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement r : p.getAsJsonArray("refs")) out.add(r.getAsString());
        return out;
    }

    private static JsonObject parcel(JsonObject p, String refKey) {
        JsonObject o = p.deepCopy();
        o.remove("refs");
        List<JsonObject> refs = new ArrayList<>();
        for (String r : refs(p)) refs.add(obj(refKey, r));
        o.add("listParcelRef", array(refs));
        o.add("listImageParcel", array(List.of(obj("imageSrc", str(p, "parcelSrc", "")))));
        return o;
    }

    private static JsonObject bill(JsonObject b) {
        JsonObject o = b.deepCopy();
        LocalDate due = State.date(str(b, "billDueDate"));
        boolean late = !"9".equals(str(b, "billStatus")) && due != null && due.isBefore(State.today());
        o.addProperty("billDueStatus", late ? "Y" : "N");
        return o;
    }

    // ------------------------------------------------------------------ problems

    private JsonObject problem(JsonObject p, String staffKey) {
        JsonObject o = p.deepCopy();
        o.remove("staff");
        o.add(staffKey, p.get("staff").deepCopy());
        String status = str(p, "problemStatus");
        o.addProperty("problemStatusDesc", "1".equals(status) ? "รอรับเรื่อง" : "2".equals(status) ? "รับเรื่องแล้ว"
                : "3".equals(status) ? "กำลังดำเนินการ" : "4".equals(status) ? "แจ้งแก้ไขงาน" : "เสร็จสิ้น");
        JsonObject m = state.memberById(str(p, "userId"));
        o.addProperty("userProfileName", str(m, "first_name", ""));
        o.addProperty("userProfileSurname", str(m, "last_name", ""));
        o.addProperty("userTelephone", str(m, "phone_no", ""));
        o.addProperty("userIdentify", str(m, "userIdentify", ""));
        return o;
    }

    private JsonObject createProblem(JsonObject req) {
        JsonObject m = state.needMember(req);
        String budId = need(req, "buildId");
        String roomId = need(req, "roomId");
        if (!state.inRoom(m, pid(), budId, roomId)) throw new Refused("คุณไม่ได้อยู่ในห้องนี้");
        String type = need(req, "problemType");
        if (!type.equals("F") && !type.equals("C")) throw new Refused("ประเภทเรื่องไม่ถูกต้อง");
        JsonArray problems = state.list("problems");
        JsonArray images = Http.arrayOf(req, "listImageProblem");
        String src = str(req, "problemSrc", "");
        if (src.isEmpty() && images.size() > 0) src = str(images.get(0).getAsJsonObject(), "imageSrc", "");
        JsonObject p = obj("problemId", Http.nextId(problems, "problemId"), "projectId", pid(), "userId", str(m, "member_id"),
                "budId", budId, "roomId", roomId, "problemType", type, "problemTopic", str(req, "problemTopic", type.equals("C") ? "ร้องเรียน" : "แจ้งซ่อม"),
                "problemDesc", need(req, "problemDesc"), "problemSrc", src, "problemObjectType", str(req, "problemObjectType", ""),
                "problemStatus", "1", "problemCrateDate", JuristicRpc.now(), "problemRemark", "", "problemResolved", "N",
                "listImageProblem", images, "staff", new JsonArray());
        problems.add(p);
        JsonObject chat = obj("problem_id", str(p, "problemId"), "bud_id", budId, "problem_crate_date", str(p, "problemCrateDate"),
                "problem_desc", str(p, "problemDesc"), "problem_object_type", str(p, "problemObjectType"), "problem_remark", "",
                "problem_resolve_date", "", "problem_resolved", "N", "problem_src", src, "problem_status", "1",
                "problem_topic", str(p, "problemTopic"), "problem_type", type, "user_id", str(m, "member_id"));
        return obj("problemId", str(p, "problemId"), "messageContent", JuristicRpc.base64(chat));
    }

    // ------------------------------------------------------------------ facilities and votes

    private JsonObject book(JsonObject req, boolean update) {
        JsonObject m = state.needMember(req);
        if (state.rooms(m, pid()).isEmpty()) throw new Refused("เฉพาะผู้อยู่อาศัยในโครงการเท่านั้น");
        JsonObject item = one("facilities", "itemId", req);
        LocalDate day = JuristicRpc.day(need(req, "useDate"));
        LocalTime start = JuristicRpc.time(need(req, "useStartTime"));
        LocalTime end = JuristicRpc.time(need(req, "useEndTime"));
        if (!end.isAfter(start)) throw new Refused("เวลาสิ้นสุดต้องอยู่หลังเวลาเริ่ม");
        if (LocalDateTime.of(day, start).isBefore(LocalDateTime.now())) throw new Refused("ไม่สามารถจองเวลาที่ผ่านมาแล้วได้");
        if (start.isBefore(JuristicRpc.time(str(item, "itemStartUse"))) || end.isAfter(JuristicRpc.time(str(item, "itemEndUse")))) {
            throw new Refused("เปิดให้จองเวลา " + str(item, "itemStartUse") + " - " + str(item, "itemEndUse"));
        }
        JsonObject booking = null;
        if (update) {
            booking = find(state.list("bookings"), "itemUseId", need(req, "itemUseId"));
            if (booking == null || !same(str(booking, "userIdentify"), str(m, "userIdentify"))) throw new Refused("ไม่พบการจองนี้");
        }
        int overlapping = 0;
        for (JsonObject b : all(state.list("bookings"), "itemId", str(item, "itemId"))) {
            if (b == booking || !day.toString().equals(str(b, "useDate"))) continue;
            if (JuristicRpc.time(str(b, "useStartTime")).isBefore(end) && JuristicRpc.time(str(b, "useEndTime")).isAfter(start)) overlapping++;
        }
        if (overlapping >= Integer.parseInt(str(item, "itemLimitUse", "1"))) throw new Refused("ช่วงเวลานี้มีผู้จองเต็มแล้ว");
        if (booking == null) {
            booking = obj("itemUseId", Http.nextId(state.list("bookings"), "itemUseId"), "itemId", str(item, "itemId"),
                    "userIdentify", str(m, "userIdentify"), "userProfileName", str(m, "first_name"), "userProfileSurname", str(m, "last_name"),
                    "userSex", str(m, "sex", ""), "userSrc", str(m, "profile_img", ""), "staffId", str(item, "staffId", ""));
            state.list("bookings").add(booking);
        }
        booking.addProperty("useDate", day.toString());
        booking.addProperty("useStartTime", start.toString().length() == 5 ? start + ":00" : start.toString());
        booking.addProperty("useEndTime", end.toString().length() == 5 ? end + ":00" : end.toString());
        return obj("itemUseId", str(booking, "itemUseId"), "messageContent", JuristicRpc.base64(bookingMessage(item, booking, "Y")));
    }

    private static JsonObject bookingMessage(JsonObject item, JsonObject b, String status) {
        return obj("item_id", str(item, "itemId"), "item_name", str(item, "itemName"), "staff_id", str(item, "staffId", ""),
                "use_date", str(b, "useDate"), "use_start_time", str(b, "useStartTime"), "use_end_time", str(b, "useEndTime"),
                "use_status", status, "success", true);
    }

    private static JsonObject vote(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("answers");
        o.add("listVoteAnswer", v.get("answers").deepCopy());
        Set<String> users = new LinkedHashSet<>();
        for (JsonObject a : all(v.getAsJsonArray("answers"), null, null)) users.add(str(a, "userId"));
        List<JsonObject> voters = new ArrayList<>();
        for (String u : users) voters.add(obj("userId", u));
        o.add("listVoteUser", array(voters));
        String close = str(v, "voteCloseTime", "");
        o.addProperty("voteIsOpen", close.isEmpty() || LocalDateTime.parse(close, JuristicRpc.STAMP).isAfter(LocalDateTime.now()));
        return o;
    }

    // ------------------------------------------------------------------ house register and visitors

    private JsonObject register(JsonObject req) {
        String budId = need(req, "buildId");
        String floorId = need(req, "floorId");
        String roomId = need(req, "roomId");
        if (!state.roomExists(project, budId, floorId, roomId)) throw new Refused("ไม่พบห้องนี้ในโครงการ");
        return state.register(pid(), budId, floorId, roomId);
    }

    private String nextId(String list, String key) {
        JsonArray ids = new JsonArray();
        for (JsonObject reg : all(state.list("roomRegisters"), null, null)) ids.addAll(reg.getAsJsonArray(list));
        return Http.nextId(ids, key);
    }

    /** create/edit/delete Room Owner|Renter|Resident. */
    private JsonObject person(String action, String[] kind, JsonObject req) {
        JsonArray people = register(req).getAsJsonArray(kind[2]);
        String p = kind[1];
        JsonObject person;
        if (action.equals("create")) {
            person = obj(p + "Id", nextId(kind[2], p + "Id"), p + "ButlerApp", "N");
            people.add(person);
        } else {
            person = find(people, p + "Id", need(req, p + "Id"));
            if (person == null) throw new Refused("ไม่พบข้อมูลผู้อยู่อาศัยนี้");
            if (action.equals("delete")) {
                Http.remove(people, person);
                return ok();
            }
        }
        need(req, p + "Name");
        for (String f : PERSON_FIELDS) {
            if (req.has(p + f)) person.addProperty(p + f, str(req, p + f, ""));
        }
        return obj(p + "Id", str(person, p + "Id"));
    }

    private void visit(JsonObject v, JsonObject req, JsonObject m) {
        String budId = need(req, "budId");
        String roomId = need(req, "roomId");
        if (m == null || !state.inRoom(m, pid(), budId, roomId)) throw new Refused("คุณไม่ได้อยู่ในห้องนี้");
        LocalDateTime in = stamp(need(req, "visitIn"));
        LocalDateTime out = stamp(need(req, "visitOut"));
        if (!out.isAfter(in)) throw new Refused("เวลาออกต้องอยู่หลังเวลาเข้า");
        for (String k : new String[]{"visitName", "visitType"}) v.addProperty(k, need(req, k));
        for (String k : new String[]{"visitTelephone", "visitLicensePlate", "visitCarBrand", "visitSrc"}) v.addProperty(k, str(req, k, str(v, k, "")));
        v.addProperty("budId", budId);
        v.addProperty("roomId", roomId);
        v.addProperty("visitIn", in.format(JuristicRpc.STAMP));
        v.addProperty("visitOut", out.format(JuristicRpc.STAMP));
    }

    /**
     * A visit time in the form its caller sends: "yyyy-MM-dd HH:mm" (AddVisitorViewModel's create),
     * or the edit screen's date fields' text "dd/MM/yy (HH:mm)" (AddVisitorFragment.updateVisitor),
     * both formatted in Locale th_TH: a Buddhist-era year on this JVM host ("2569" or "69" is 2026),
     * a Gregorian one on Android, so in either form the reading nearer today is meant.
     */
    private static LocalDateTime stamp(String s) {
        Matcher shown = SHOWN.matcher(s.trim());
        if (shown.matches()) {
            int year = Integer.parseInt(shown.group(3));
            try {
                LocalDate day = LocalDate.of(nearer(2000 + year, 2500 + year), Integer.parseInt(shown.group(2)), Integer.parseInt(shown.group(1)));
                return LocalDateTime.of(day, JuristicRpc.time(shown.group(4)));
            } catch (DateTimeException e) {
                throw new Refused("วันที่ไม่ถูกต้อง: " + s);
            }
        }
        String[] parts = s.trim().split("[ T]");
        LocalDate day = JuristicRpc.day(parts[0]);
        return LocalDateTime.of(day.withYear(nearer(day.getYear(), day.getYear())), parts.length > 1 ? JuristicRpc.time(parts[1]) : LocalTime.MIDNIGHT);
    }

    /** The year read as Gregorian, or the one read as Buddhist era, whichever is nearer today. */
    private static int nearer(int gregorian, int buddhistEra) {
        int now = State.today().getYear();
        return Math.abs(gregorian - now) <= Math.abs(buddhistEra - 543 - now) ? gregorian : buddhistEra - 543;
    }
}
