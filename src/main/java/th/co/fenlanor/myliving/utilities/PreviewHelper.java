package th.co.fenlanor.myliving.utilities;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import th.co.fenlanor.myliving.manager.http.manager.HttpServiceManager;

/**
 * Link previews of chat messages: finds the links in a text and reads a page's title, description
 * and image from the link-preview service (setting base_url_urlmeta).
 */
public class PreviewHelper {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "\\b(?:https?://|www\\.)[\\w-]+(?:\\.[\\w-]+)+(?:[\\w.,@?^=%&:/~+#!$'*;()-]*[\\w@?^=%&/~+#$-])?",
            Pattern.CASE_INSENSITIVE);

    public interface MetadataListener {
        void onMetadata(Metadata metadata, Meta meta);
    }

    /**
     * The service's answer: {"result": {"status": "OK"}, "meta": {...}}.
     */
    public static class Metadata {
        private Result result;
        private Meta meta;

        public Result getResult() {
            return result;
        }

        public Meta getMeta() {
            return meta;
        }
    }

    public static class Result {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    public static class Meta {
        private String title;
        private String description;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The links in the text, in order of appearance; none for a null text.
     */
    public static List<String> extractUrls(String text) {
        List<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }

    /**
     * Asks for the page's metadata; the listener is called on the main thread only when the
     * answer holds it. Failures are logged.
     */
    public static void getMetadata(String url, MetadataListener listener) {
        HttpServiceManager.getInstance().getService().getUrlMeta(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        L.e("link preview: HTTP " + response.code());
                        return;
                    }
                    Metadata metadata = new Gson().fromJson(body.string(), Metadata.class);
                    if (metadata != null && metadata.getMeta() != null) {
                        listener.onMetadata(metadata, metadata.getMeta());
                    }
                } catch (Exception e) {
                    L.e("link preview: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                L.e("link preview: " + t.getMessage());
            }
        });
    }
}
