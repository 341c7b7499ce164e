package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.array;
import static standin.Http.find;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.pick;
import static standin.Http.str;
import static standin.JuristicRpc.listData;
import static standin.JuristicRpc.ok;

/**
 * Part of the stand-in for the app's servers: the platform backend's function-name RPC
 * (POST /backend/rpc): home news, the OneID accounts, and the "local life" nearby stores, their
 * menus and orders. Answers {success:true, ...} or {success:false, errorMsg}.
 */
final class BackendRpc {

    private final State state;

    private BackendRpc(State state) {
        this.state = state;
    }

    static void register(HttpServer server, State state) {
        BackendRpc rpc = new BackendRpc(state);
        Http.route(server, "/backend/rpc", state, ex -> Http.json(ex, JuristicRpc.answer(Http.body(ex), "", rpc::call)));
    }

    private JsonObject call(String function, JsonObject req, String unused) {
        switch (function) {
            case "listHomeNews": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : all(state.list("homeNews"), null, null)) {
                    if (Rest.showing(str(n, "startShow"), str(n, "endShow"), State.today())) out.add(n);
                }
                return listData(out);
            }
            case "checkUserNameOnOneId":
                username(need(req, "memberUsername"), null);
                return ok();
            case "createUserOnOneId": {
                String email = need(req, "email");
                username(need(req, "username"), email);
                if (need(req, "password").length() < 6) throw new Refused("รหัสผ่านต้องมีความยาวอย่างน้อย 6 ตัวอักษร");
                JsonArray accounts = state.list("oneIdAccounts");
                for (JsonObject a : all(accounts, null, null)) {
                    if (email.equalsIgnoreCase(str(a, "email"))) Http.remove(accounts, a);
                }
                JsonObject a = pick(req, "firstname", "lastname", "phone", "email", "identity_no", "username", "password");
                accounts.add(a);
                return obj("username", str(a, "username"));
            }
            case "validateUserCanUse": {
                List<JsonObject> out = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (JsonObject j : state.rooms(state.needMember(req), null)) {
                    JsonObject p = state.project(str(j, "projectId"));
                    if (seen.contains(str(p, "projectId")) || !"Y".equals(str(p, "joinLocalLife"))) continue;
                    seen.add(str(p, "projectId"));
                    out.add(obj("projectId", str(p, "projectId"), "userProjectName", str(p, "userProjectName"), "projOwn", str(p, "projOwn"),
                            "projectImage", str(p, "projectImage"), "projectLat", str(p, "lat"), "projectLong", str(p, "long"),
                            "projectTelephone", str(p.getAsJsonObject("info"), "projTelephone"), "joinLocalLife", "Y",
                            "projectStatus", "Y", "projActiveStatus", "Y", "projectType", "1", "projAccountComCode", ""));
                }
                return listData(out);
            }
            case "inquiryModuleNearbyStores": {
                String moduleId = need(req, "idModule");
                JsonObject module = find(state.seed.getAsJsonArray("modules"), "id_module", moduleId);
                if (module == null) throw new Refused("ไม่พบบริการนี้");
                List<JsonObject> stores = nearby(req, null);
                List<JsonObject> categories = new ArrayList<>();
                for (JsonObject c : all(state.list("storeCategories"), "moduleId", moduleId)) {
                    int count = 0;
                    for (JsonObject s : stores) if (Http.same(str(s, "categoryId"), str(c, "categoryId"))) count++;
                    JsonObject o = c.deepCopy();
                    o.addProperty("countStore", String.valueOf(count));
                    categories.add(o);
                }
                JsonObject o = obj("idModule", moduleId, "titleModule", str(module, "title_module"), "imageModule", str(module, "image_module"),
                        "imageBannerService", str(module, "image_banner_service"), "imageUpcoming", str(module, "image_upcoming"),
                        "sellStatus", str(module, "sell_status"), "moduleStatus", "Y", "moduleRecommend", "N", "moduleRecommendStatus", "N",
                        "moduleCharector", "", "orderNumberText", "");
                o.add("listData", array(categories));
                return o;
            }
            case "listServiceNearbyStores": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : nearby(req, need(req, "categoryId"))) {
                    out.add(pick(s, "categoryId", "moduleId", "stDetailId", "stDetailImage", "stDetailName", "stLanght",
                            "stPromotionBaht", "stPromotionPercent", "listOpen"));
                }
                return listData(out);
            }
            case "listServiceStore": {
                JsonObject store = store(req);
                List<JsonObject> categories = new ArrayList<>();
                for (JsonObject c : all(store.getAsJsonArray("menuCategories"), null, null)) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("stDetailId", str(store, "stDetailId"));
                    categories.add(o);
                }
                JsonObject o = listData(menu(store));
                o.add("listCatagory", array(categories));
                return o;
            }
            case "inquiryStoreDetail": {
                JsonObject o = store(req).deepCopy();
                for (String k : new String[]{"menu", "menuCategories", "listOpen"}) o.remove(k);
                o.addProperty("activeStatus", "Y");
                return o;
            }
            case "createOrderStore":
                return createOrder(req);
            case "listHistoryStoreService": {
                String memberId = need(req, "memberId");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject order : all(state.list("storeOrders"), "memberId", memberId)) {
                    out.add(pick(order, "stOrderId", "stOrderNumber", "bookingDate", "dateComplete", "diliverTime", "sosId", "sosStatus",
                            "sosStatusDesc", "stDetailId", "stDetailImage", "stDetailName", "totalPrice"));
                }
                out.sort(Comparator.comparing((JsonObject o) -> str(o, "bookingDate", "")).reversed());
                return listData(out);
            }
            case "inquiryStoreOrderDetail": {
                JsonObject order = find(state.list("storeOrders"), "stOrderId", need(req, "stOrderId"));
                if (order == null) throw new Refused("ไม่พบคำสั่งซื้อนี้");
                JsonObject o = order.deepCopy();
                JsonObject store = find(state.list("stores"), "stDetailId", str(order, "stDetailId"));
                for (String k : new String[]{"stDetailTel", "stDetailLat", "stDetailLong", "stDetailNameEn", "stDetailStoreDetail", "categoryId", "moduleId"}) {
                    o.addProperty(k, str(store, k, ""));
                }
                JsonObject m = state.memberById(str(order, "memberId"));
                o.addProperty("memberFirstname", str(m, "first_name", ""));
                o.addProperty("memberLastname", str(m, "last_name", ""));
                o.addProperty("memberEmail", str(m, "email", ""));
                o.addProperty("memberPhone", str(m, "phone_no", ""));
                return o;
            }
            default:
                throw new Refused("Unknown functionName: " + function);
        }
    }

    /** Refuses a username that is malformed or taken (by a user, or by a OneID account of another email). */
    private void username(String username, String email) {
        if (!username.matches("[A-Za-z0-9._]{6,}")) throw new Refused("ชื่อผู้ใช้ต้องเป็นตัวอักษรภาษาอังกฤษหรือตัวเลขอย่างน้อย 6 ตัว");
        boolean taken = find(state.list("users"), "username", username) != null;
        JsonObject pending = find(state.list("oneIdAccounts"), "username", username);
        if (pending != null && (email == null || !email.equalsIgnoreCase(str(pending, "email")))) taken = true;
        if (taken) throw new Refused("ชื่อผู้ใช้นี้ถูกใช้แล้ว");
    }

    private JsonObject store(JsonObject req) {
        JsonObject s = find(state.list("stores"), "stDetailId", need(req, "stDetailId"));
        if (s == null) throw new Refused("ไม่พบร้านค้านี้");
        return s;
    }

    private static List<JsonObject> menu(JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : all(store.getAsJsonArray("menu"), null, null)) {
            JsonObject o = item.deepCopy();
            o.addProperty("stDetailId", str(store, "stDetailId"));
            JsonObject c = find(store.getAsJsonArray("menuCategories"), "svCategoryId", str(item, "svCategoryId"));
            o.addProperty("svCategoryName", str(c, "svCategoryName", ""));
            out.add(o);
        }
        return out;
    }

    /** The stores (copies with their distance stLanght in km) within the seed's radius of the point, nearest first. */
    private List<JsonObject> nearby(JsonObject req, String categoryId) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(need(req, "latitude"));
            lng = Double.parseDouble(need(req, "longitude"));
        } catch (NumberFormatException e) {
            throw new Refused("ตำแหน่งไม่ถูกต้อง");
        }
        double radius = state.seed.has("storeRadiusKm") ? state.seed.get("storeRadiusKm").getAsDouble() : 5;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : all(state.list("stores"), null, null)) {
            if (categoryId != null && !categoryId.equals(str(s, "categoryId"))) continue;
            double km = km(lat, lng, Double.parseDouble(str(s, "stDetailLat")), Double.parseDouble(str(s, "stDetailLong")));
            if (km > radius) continue;
            JsonObject o = s.deepCopy();
            o.addProperty("stLanght", String.format("%.1f", km));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "stLanght"))));
        return out;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** An order of the store's menu items for a member of a local-life project; the total is the server's own sum. */
    private JsonObject createOrder(JsonObject req) {
        JsonObject store = store(req);
        JsonObject m = state.needMemberById(need(req, "memberId"));
        JsonObject p = state.needProject(need(req, "projectId"));
        if (state.rooms(m, str(p, "projectId")).isEmpty() || !"Y".equals(str(p, "joinLocalLife"))) {
            throw new Refused("โครงการของคุณยังไม่เปิดใช้บริการนี้");
        }
        JsonArray lines = Http.arrayOf(req, "listOrderDetail");
        if (lines.size() == 0) throw new Refused("กรุณาเลือกรายการสินค้า");
        List<JsonObject> items = menu(store);
        JsonArray detail = new JsonArray();
        double total = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonObject i : items) if (Http.same(str(i, "stServiceId"), str(line, "stServiceId"))) item = i;
            if (item == null) throw new Refused("ไม่พบรายการ " + str(line, "stServiceName", str(line, "stServiceId", "")) + " ในร้านนี้");
            int qty;
            try {
                qty = (int) Double.parseDouble(str(line, "serviceQty", "0"));
            } catch (NumberFormatException ex) {
                qty = 0;
            }
            if (qty <= 0) throw new Refused("จำนวนไม่ถูกต้อง");
            JsonObject o = item.deepCopy();
            o.addProperty("serviceQty", String.valueOf(qty));
            o.addProperty("stOrderRemark", str(line, "stOrderRemark", ""));
            detail.add(o);
            total += qty * Double.parseDouble(str(item, "price"));
        }
        JsonArray orders = state.list("storeOrders");
        String id = Http.nextId(orders, "stOrderId");
        String booked = str(req, "bookingDate", JuristicRpc.now()).replace('/', '-');
        JsonObject order = obj("stOrderId", id, "stOrderNumber", String.format("LL%06d", Integer.parseInt(id)), "memberId", str(m, "member_id"),
                "projectId", str(p, "projectId"), "userProjectName", str(p, "userProjectName"), "stDetailId", str(store, "stDetailId"),
                "stDetailName", str(store, "stDetailName"), "stDetailImage", str(store, "stDetailImage"),
                "contactName", need(req, "contactName"), "contactPhone", need(req, "contactPhone"), "promotionCode", str(req, "promotionCode", ""),
                "totalPrice", String.format("%.2f", total), "totalServicePrice", String.format("%.2f", total), "discountPrice", "0.00",
                "bookingDate", booked, "createDate", JuristicRpc.now(), "diliverTime", "30-45 นาที", "sosId", "1", "sosStatus", "N",
                "sosStatusDesc", "รอร้านค้ายืนยัน", "dateComplete", "", "listOrderDetail", detail);
        orders.add(order);
        return obj("stOrderId", Long.parseLong(id));
    }
}
