package dm.doc.raviteja.selfi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.ImageHostDownloader;
import standin.MediaStoreProvider;

// The tests' Application: gives the app the device's media store and the image host, which Robolectric lacks.
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers MediaStoreProvider under the "media" authority, which MediaStore URIs use, so
        // the app's queries and inserts reach a provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ImageHostDownloader.install(this);
    }

    // runs the main looper until the app's background work (Picasso, AsyncTask) has reached it
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 300 rounds without failing, about 3 s of real time and 15 s of looper
        // time; the caller's next assertion then reports it.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
