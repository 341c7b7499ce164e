package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Http.Refused;
import static standin.Http.all;
import static standin.Http.array;
import static standin.Http.find;
import static standin.Http.need;
import static standin.Http.obj;
import static standin.Http.pick;
import static standin.Http.str;

/**
 * Part of the stand-in for the app's servers: the MY Services paths of the REST API
 * (ServicesInterface): addresses, modules and service packages, banners and recommendations,
 * the member's upcoming bookings, promotion codes and orders. Data is {status_code, data}.
 */
final class MyServices {

    interface Session {
        JsonObject user(HttpExchange ex);
    }

    private final State state;

    MyServices(State state) {
        this.state = state;
    }

    JsonElement answer(HttpExchange ex, String path, JsonObject req, Map<String, String> query, Session session) {
        boolean get = "GET".equals(ex.getRequestMethod());
        String[] p = path.split("/");
        switch (path) {
            case "address/province":
                session.user(ex);
                return state.list("provinces");
            case "address/district": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : all(state.list("districts"), "amphur_id", query.get("amphur_id"))) {
                    if (Http.same(str(d, "province_id"), query.get("province_id"))) out.add(pick(d, "district_id", "district_name"));
                }
                return array(out);
            }
            case "address":
                if (get) return obj("address_list", array(all(state.list("addresses"), "member_id", str(session.user(ex), "member_id"))));
                return saveAddress(session.user(ex), obj("member_id", session.user(ex).get("member_id")), req);
            case "address/services/validate": {
                JsonObject service = service(need(req, "service_id"));
                boolean ok = false;
                for (JsonElement a : service.getAsJsonArray("amphurs")) ok |= a.getAsString().equals(need(req, "amphur_id"));
                return obj("is_validate", ok);
            }
            case "product/modules/homefeed/banner": {
                LocalDate day = State.date(query.get("date"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : all(state.list("banners"), null, null)) {
                    if (Rest.showing(str(b, "start_show"), str(b, "end_show"), day == null ? State.today() : day)) out.add(b);
                }
                return obj("banner_list", array(out));
            }
            case "product/modules/recommend/services":
                return obj("service_list", state.list("recommend"));
            case "calendar/upcoming":
                return upcoming(session.user(ex), query.get("date"));
            case "promocode/validate": {
                session.user(ex);
                JsonObject check = (JsonObject) promotion(req);
                // The app reads any status but 200 as a refused code (ServiceRepository.checkPromotionService).
                if (!check.get("is_valid").getAsBoolean()) throw new Refused("โค้ดส่วนลดไม่ถูกต้องหรือหมดอายุแล้ว");
                return check;
            }
            case "order":
                return order(session.user(ex), req);
            default:
                break;
        }
        if (path.startsWith("address/amphur/")) {
            session.user(ex);
            return array(all(state.list("amphurs"), "province_id", p[2]));
        }
        if (path.startsWith("address/delete/")) {
            JsonObject address = address(session.user(ex), p[2]);
            Http.remove(state.list("addresses"), address);
            return obj("address_id", address.get("address_id"));
        }
        if (path.startsWith("address/")) return saveAddress(session.user(ex), address(session.user(ex), p[1]), req);
        if (path.startsWith("product/modules/services/")) {
            JsonObject s = service(p[3]).deepCopy();
            s.remove("amphurs");
            return obj("service_detail", s);
        }
        if (path.startsWith("product/modules/") && p.length == 3) {
            JsonObject module = find(state.seed.getAsJsonArray("modules"), "id_module", p[2]);
            if (module == null) throw new Refused(404, "ไม่พบบริการนี้");
            List<JsonObject> services = new ArrayList<>();
            for (JsonObject s : all(state.list("services"), "module_id", p[2])) services.add(pick(s, "service_id", "service_name", "service_image"));
            return obj("module_detail", module, "service_list", array(services));
        }
        throw new Refused(404, "Not found: api/v1/" + path);
    }

    private JsonObject address(JsonObject user, String id) {
        for (JsonObject a : all(state.list("addresses"), "member_id", str(user, "member_id"))) {
            if (id.equals(str(a, "address_id"))) return a;
        }
        throw new Refused(404, "ไม่พบที่อยู่นี้");
    }

    /** Adds (a new object) or edits an address from a LinkLocation body. */
    private JsonElement saveAddress(JsonObject user, JsonObject address, JsonObject req) {
        JsonObject amphur = find(state.list("amphurs"), "amphur_id", need(req, "amphur_id"));
        if (amphur == null || !Http.same(str(amphur, "province_id"), need(req, "province_id"))) throw new Refused("จังหวัดหรืออำเภอไม่ถูกต้อง");
        need(req, "full_address");
        for (String k : new String[]{"full_address", "address_detail", "street", "road", "postcode", "latitude", "longitude", "note"}) {
            address.addProperty(k, str(req, k, str(address, k, "")));
        }
        address.addProperty("amphur_id", Integer.parseInt(str(req, "amphur_id")));
        address.addProperty("province_id", Integer.parseInt(str(req, "province_id")));
        if (!address.has("address_id")) {
            JsonArray addresses = state.list("addresses");
            address.addProperty("address_id", Integer.parseInt(Http.nextId(addresses, "address_id")));
            address.addProperty("active_status", 1);
            address.addProperty("create_date", JuristicRpc.now());
            address.add("create_user", user.get("member_id"));
            addresses.add(address);
        }
        return obj("address_id", address.get("address_id"));
    }

    private JsonObject service(String id) {
        JsonObject s = find(state.list("services"), "service_id", id);
        if (s == null) throw new Refused(404, "ไม่พบบริการนี้");
        return s;
    }

    private JsonObject pack(JsonObject service, String packageId) {
        for (JsonObject q : all(service.getAsJsonArray("package"), null, null)) {
            JsonObject p = find(q.getAsJsonArray("package_list"), "s_package_id", packageId);
            if (p != null) return p;
        }
        throw new Refused("ไม่พบแพ็กเกจ " + packageId);
    }

    /** The member's paid bookings from the date on (answered in the Buddhist era, see Rest.holidayList). */
    private JsonElement upcoming(JsonObject user, String date) {
        LocalDate from = State.date(date);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(state.list("serviceOrders"), "member_id", str(user, "member_id"))) {
            LocalDateTime at = LocalDateTime.parse(str(o, "booking_date"), JuristicRpc.STAMP);
            if ((from != null && at.toLocalDate().isBefore(from)) || "unpaid".equals(str(o, "payment_status"))) continue;
            JsonObject s = service(str(o, "service_id"));
            out.add(obj("booking_date", Rest.iso(at, true),
                    "service_name", str(s, "service_name"), "service_image", str(s, "service_image", ""),
                    "full_name", str(user, "first_name", "") + " " + str(user, "last_name", "")));
        }
        return obj("activity_list", array(out));
    }

    /** A code valid for the service: its discount on the packages' price (percent, whole baht). */
    private JsonElement promotion(JsonObject req) {
        String serviceId = need(req, "service_id");
        JsonObject code = null;
        for (JsonObject c : all(state.list("promoCodes"), null, null)) {
            if (need(req, "promocode").equalsIgnoreCase(str(c, "promocode"))) code = c;
        }
        LocalDate expire = code == null ? null : State.date(str(code, "expire"));
        boolean valid = code != null && (expire == null || !expire.isBefore(State.today()));
        if (valid) {
            valid = false;
            for (JsonElement s : code.getAsJsonArray("service_ids")) valid |= s.getAsString().equals(serviceId);
        }
        if (!valid) return obj("is_valid", false, "promocode_id", 0, "discount_price", 0);
        JsonObject service = service(serviceId);
        double base = 0;
        for (JsonObject line : all(Http.arrayOf(req, "packages"), null, null)) {
            // total_amount is the line's money (price x number, PromotionServiceModel as the app fills it).
            base += Double.parseDouble(str(line, "total_amount", str(pack(service, need(line, "s_package_id")), "s_package_price")));
        }
        return obj("is_valid", true, "promocode_id", code.get("promocode_id"), "discount_price", (int) Math.floor(base * code.get("percent").getAsDouble() / 100));
    }

    /** The number of a package line; a package taken without a number (s_qty 0) counts once. */
    private static double qty(JsonObject line) {
        return Math.max(1, Double.parseDouble(str(line, "s_qty", "1")));
    }

    /** A booking of a service's packages at the member's address; the price is the server's own sum. */
    private JsonElement order(JsonObject user, JsonObject req) {
        JsonObject service = service(need(req, "service_id"));
        JsonObject address = address(user, need(req, "address_id"));
        boolean served = false;
        for (JsonElement a : service.getAsJsonArray("amphurs")) served |= a.getAsString().equals(str(address, "amphur_id"));
        if (!served) throw new Refused("บริการนี้ยังไม่เปิดให้บริการในพื้นที่ของคุณ");
        String[] at = need(req, "booking_date").trim().split("[ T]");
        LocalDate day = JuristicRpc.day(at[0]);
        // The client formats it in Locale th_TH, on this JVM host a Buddhist-era year (see Rest.holidayList).
        if (day.getYear() > 2400) day = day.minusYears(543);
        LocalTime time = at.length > 1 ? JuristicRpc.time(at[1].replaceAll("[^0-9:]", "")) : LocalTime.of(9, 0);
        if (!day.isAfter(State.today())) throw new Refused("กรุณาเลือกวันที่ตั้งแต่พรุ่งนี้เป็นต้นไป");
        for (JsonObject h : Rest.holidays(state, day.toString())) {
            if (day.toString().equals(str(h, "date_holiday"))) throw new Refused("วันที่เลือกเป็นวันหยุด");
        }
        if (time.isBefore(JuristicRpc.time(str(service, "start_time"))) || time.isAfter(JuristicRpc.time(str(service, "end_time")))) {
            throw new Refused("เวลาให้บริการ " + str(service, "start_time") + " - " + str(service, "end_time"));
        }
        JsonArray items = Http.arrayOf(req, "items");
        if (items.size() == 0) throw new Refused("กรุณาเลือกแพ็กเกจ");
        double total = 0;
        for (JsonObject line : all(items, null, null)) {
            total += Double.parseDouble(str(pack(service, need(line, "s_package_id")), "s_package_price")) * qty(line);
        }
        JsonObject promo = req.has("promotion_detail") && req.get("promotion_detail").isJsonObject() ? req.getAsJsonObject("promotion_detail") : null;
        if (promo != null && str(promo, "promocode") != null && !str(promo, "promocode").isEmpty()) {
            JsonArray packages = new JsonArray();
            for (JsonObject line : all(items, null, null)) {
                double price = Double.parseDouble(str(pack(service, need(line, "s_package_id")), "s_package_price"));
                packages.add(obj("s_package_id", str(line, "s_package_id"), "total_amount", String.valueOf(price * qty(line))));
            }
            JsonObject check = (JsonObject) promotion(obj("promocode", str(promo, "promocode"), "service_id", str(service, "service_id"), "packages", packages));
            if (!check.get("is_valid").getAsBoolean()) throw new Refused("โค้ดส่วนลดไม่ถูกต้อง");
            total -= check.get("discount_price").getAsDouble();
        }
        JsonArray orders = state.list("serviceOrders");
        String id = Http.nextId(orders, "service_order_id");
        orders.add(obj("service_order_id", Integer.parseInt(id), "member_id", user.get("member_id"), "service_id", str(service, "service_id"),
                "module_id", service.get("module_id"), "address_id", address.get("address_id"), "booking_date", LocalDateTime.of(day, time).format(JuristicRpc.STAMP),
                "total_price", String.format("%.2f", total), "payment_status", "unpaid", "items", items));
        return obj("service_order_id", Integer.parseInt(id));
    }
}
