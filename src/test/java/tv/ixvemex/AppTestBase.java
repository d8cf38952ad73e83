package tv.ixvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stub.ApiStubServer;

/** Runs the app under Robolectric against the API stand-in of stubs/, on the app's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private HttpServer server;

    @Before
    public void startStub() throws IOException {
        // Every test starts on the shipped data unchanged. A test calls serve to change it.
        serve(data -> { });
    }

    @After
    public void stopStub() {
        server.stop(0);
    }

    /** Restarts the stand-in with the shipped data as changed by edit. */
    protected void serve(Consumer<JsonObject> edit) throws IOException {
        // The port is fixed, so the running server must stop before a new one can bind it.
        if (server != null) {
            server.stop(0);
        }
        JsonObject data;
        try (FileReader reader = new FileReader("stubs/shows.json")) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        edit.accept(data);
        // The edited data goes to a temporary file and leaves stubs/shows.json as it is.
        Path file = Files.createTempFile("shows", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The fixed port, not 0, because the app's api_base_url names it.
        server = ApiStubServer.start(ApiStubServer.DEFAULT_PORT, file);
    }

    /** Starts the app as Android does: the manifest's launcher activity. */
    protected static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("tv.ixvemex");
        // Fails if the manifest's launcher activity is no longer MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, as the replies come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of about 10 ms, so roughly 5 s before "timed out". The sleep gives
        // the server's thread time to answer between idles.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The list once its reply is in, with the views of its first rows bound. */
    protected static RecyclerView loaded(Activity activity, int id) throws InterruptedException {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        // A list with rows has its first row bound only after a layout pass. An empty list has
        // nothing to wait for.
        waitFor(() -> list.getAdapter().getItemCount() == 0 || list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    protected static String text(RecyclerView list, int position, int id) {
        // Only bound rows have a view holder. Any other position throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
