package tv.ixvemex;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.ixvemex.Services.ApiService;

/**
 * The app's Application: builds the one ApiService that every screen asks for. Replies are
 * delivered on the main thread, so the callbacks can touch the views.
 */
public class globalclass extends Application {

    /**
     * Set once in onCreate. Android creates the Application before any activity, so the screens
     * find it set.
     */
    private static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Retrofit's callbacks run through this handler, so onResponse may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        // Every callback is posted, so it runs after the current main-thread
                        // message.
                        mainHandler.post(runnable);
                    }
                })
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiService getApiService() {
        return apiService;
    }
}
