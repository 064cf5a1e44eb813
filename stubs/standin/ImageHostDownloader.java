// Stand-in for the image host on the network, which tests can't reach; installed by the tests only.
// Answers each http(s) URL with the file at the URL's path under the folder named by the system property imagehost.dir.
package standin;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageHostDownloader implements Downloader {

    private static boolean installed;

    // Makes Picasso.with(context) download through this class; Picasso takes a singleton only once.
    public static synchronized void install(Context context) {
        if (!installed) {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new ImageHostDownloader()).build());
            installed = true;
        }
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // Ignores networkPolicy and always reads the file, unlike Picasso's network downloaders,
        // which honour it.
        File file = new File(System.getProperty("imagehost.dir"), uri.getPath());
        return new Response(new FileInputStream(file), false, file.length());
    }

    @Override
    public void shutdown() {
    }
}
