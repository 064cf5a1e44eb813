// Stand-in for the device's media store (authority "media"), which Robolectric lacks; installed by the tests only.
// Indexes the images under the external storage folder and answers queries on the images Uri, or on it with an id.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

public class MediaStoreProvider extends ContentProvider {

    private final HashMap<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            String byId = "_id = " + ContentUris.parseId(uri);
            selection = selection == null ? byId : byId + " AND (" + selection + ")";
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT,"
                    + " bucket_display_name TEXT, datetaken INTEGER)");
            // Scans external storage again on every query, so new image files appear at once; the
            // device's media store lists only files its media scanner has indexed.
            index(db, Environment.getExternalStorageDirectory());
            Cursor rows = db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? rows.getLong(i) : rows.getString(i);
                }
                result.addRow(row);
            }
            rows.close();
            return result;
        } finally {
            db.close();
        }
    }

    private void index(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                index(db, file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                String path = file.getAbsolutePath();
                if (!ids.containsKey(path)) {
                    ids.put(path, ids.size() + 1L);
                }
                ContentValues values = new ContentValues();
                values.put("_id", ids.get(path));
                values.put("_display_name", file.getName());
                values.put("_data", path);
                values.put("bucket_display_name", dir.getName());
                values.put("datetaken", file.lastModified());
                db.insert("images", null, values);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Stores nothing and gives null, whereas the device's media store adds a row and returns its
     * Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Changes nothing and reports 0 rows, unlike the device's media store.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
