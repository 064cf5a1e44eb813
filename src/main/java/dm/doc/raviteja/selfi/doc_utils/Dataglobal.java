/*
 * Holds a shared static image height and saves a bitmap as a PNG named profile.png at the root of
 * external storage.
 */
package dm.doc.raviteja.selfi.doc_utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Dataglobal {
       public static  int imageHeight;

    /**
     * Returns the external storage root path, not the file's path. It returns that path even when
     * the bitmap is null or the write fails, because exceptions are only printed.
     */
    public static String saveFaceInternalStorage(Bitmap bitmapImage) {
        String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileOutputStream fos = null;
        if (bitmapImage != null) {
            File mypath = new File(directory, "profile.png");
            try {
                // Use the compress method on the BitMap object to write image to the OutputStream
                fos = new FileOutputStream(mypath);
                // The quality argument of 100 is ignored for PNG, which is lossless. Any existing
                // profile.png is overwritten.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return directory;
    }
}
