package standin;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static standin.Http.find;
import static standin.Http.obj;
import static standin.Http.str;

/**
 * Part of the stand-in for the app's servers: the link-preview service (GET /urlmeta/?url=),
 * the QR payment image host (GET /qr/{qrPath}, a PNG of the payment's QR code) and the
 * screening-history page (GET /covid/history?pid=&uid=, plain HTML).
 */
final class Misc {

    private Misc() {
    }

    static void register(HttpServer server, State state) {
        Http.route(server, "/urlmeta/", state, ex -> urlMeta(ex, state));
        Http.route(server, "/qr/", state, ex -> qr(ex, state));
        Http.route(server, "/covid/history", state, ex -> history(ex, state));
    }

    /** The metadata of the pages the seed knows; any other address is answered without meta. */
    private static void urlMeta(HttpExchange ex, State state) throws IOException {
        String url = Http.query(ex).getOrDefault("url", "");
        JsonObject page = find(state.list("linkPages"), "url", url);
        if (page == null) {
            Http.json(ex, obj("result", obj("status", "ERR", "reason", "page not reachable: " + url)));
        } else {
            Http.json(ex, obj("result", obj("status", "OK"), "meta", page.deepCopy()));
        }
    }

    private static void qr(HttpExchange ex, State state) throws IOException {
        String name = Http.subPath(ex);
        JsonObject payment = find(state.list("qrPayments"), "id", name.replaceFirst("\\.png$", ""));
        if (payment == null) {
            Http.send(ex, 404, "text/plain; charset=utf-8", ("no QR payment " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(str(payment, "payload"), BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Http.send(ex, 200, "image/png", png.toByteArray());
    }

    /** The member's messages to the screening bot, newest last. */
    private static void history(HttpExchange ex, State state) throws IOException {
        String uid = Http.query(ex).getOrDefault("uid", "");
        JsonObject project = state.project(Http.query(ex).getOrDefault("pid", ""));
        StringBuilder rows = new StringBuilder();
        for (JsonObject e : Http.all(state.list("botEvents"), "user_id", uid)) {
            rows.append("<tr><td>").append(escape(str(e, "time"))).append("</td><td>").append(escape(str(e, "text"))).append("</td></tr>\n");
        }
        String body = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>ประวัติการคัดกรอง</title></head><body>\n"
                + "<h1>ประวัติการคัดกรอง</h1>\n<p>" + escape(project == null ? "" : str(project, "userProjectName")) + "</p>\n"
                + (rows.length() == 0 ? "<p>ยังไม่มีประวัติการคัดกรอง</p>\n" : "<table>\n<tr><th>เวลา</th><th>คำตอบ</th></tr>\n" + rows + "</table>\n")
                + "</body></html>\n";
        Http.send(ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
