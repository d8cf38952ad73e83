/*
 * Starts ApiStubServer on a free port with the shipped data and checks two replies over real HTTP.
 * Saturday's timings must come back filtered and ordered, and details for an unknown id must give
 * 404. The server is stopped in finally, so a failed assertion does not leave it bound.
 */
package stub;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

public class ApiStubServerTest {

    @Test
    public void filtersTimingsByDayAndRefusesAnUnknownShow() throws Exception {
        // Port 0 lets the OS pick any free port; the actual port is read back from the server's
        // address.
        HttpServer server = ApiStubServer.start(0, Paths.get("stubs/shows.json"));
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            HttpURLConnection saturday = (HttpURLConnection) new URL(base + "timings?Week=SATURDAY").openConnection();
            JsonArray shows = new JsonParser().parse(new InputStreamReader(saturday.getInputStream(),
                    StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("Shows");
            // Three airings fall on Saturday in the data. The server sorts them by the ShowTime
            // text, and zero-padded HH:MM makes that time order: index 0 is the earliest and index
            // 2 the latest.
            assertEquals(3, shows.size());
            // ShowTime joins FromTime and ToTime with " - ".
            assertEquals("08:00 - 09:00", shows.get(0).getAsJsonObject().get("ShowTime").getAsString());
            assertEquals("Football Tonight", shows.get(2).getAsJsonObject().get("Title").getAsString());

            HttpURLConnection unknown = (HttpURLConnection) new URL(base + "showdetails?ShowID=99").openConnection();
            assertEquals(404, unknown.getResponseCode());
        } finally {
            server.stop(0);
        }
    }
}
