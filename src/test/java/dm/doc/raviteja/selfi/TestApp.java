package dm.doc.raviteja.selfi;

import android.app.Application;

import org.robolectric.Robolectric;

import standin.ImageHostDownloader;
import standin.MediaStoreProvider;

// The tests' Application: gives the app the device's media store and the image host, which Robolectric lacks.
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ImageHostDownloader.install(this);
    }
}
