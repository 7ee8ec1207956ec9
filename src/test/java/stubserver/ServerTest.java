package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The rules of the stand-in server that every list job stands on: the token check and the paging. */
public class ServerTest {
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = Server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String code(JsonObject reply) {
        return reply.getAsJsonObject("code").get("code").getAsString();
    }

    @Test
    public void callsWithoutTokenAreLoggedOutAndListsArePaged() throws Exception {
        assertEquals(Server.LOGGED_OUT, code(post("oalog/pageList.json", "start=0&length=20", null)));
        assertEquals("1", code(post("ecompany/loginForPhone.json", "username=13800000001&password=wrong", null)));
        String token = post("ecompany/loginForPhone.json", "username=13800000001&password=123456", null)
                .getAsJsonObject("result").get("ticket").getAsString();
        for (int i = 0; i < 3; i++) assertEquals("0", code(post("oalog/insert.json", "title=log" + i, token)));

        JsonObject page = post("oalog/pageList.json", "draw=1&start=2&length=2", token);
        assertEquals(3, page.get("recordsTotal").getAsInt());
        assertEquals(1, page.getAsJsonArray("data").size());
        assertEquals("log2", page.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(3, page.getAsJsonObject("result").get("recordsTotal").getAsInt());
    }
}
