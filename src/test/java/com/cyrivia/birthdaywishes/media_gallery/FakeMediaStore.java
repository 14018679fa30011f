/*
 * A ContentProvider answers media queries from the in-memory rows list. Each query can be filtered
 * by album and returns columns filled by name. Delete removes the file named in the selection
 * arguments, and insert, update and getType do nothing.
 */
package com.cyrivia.birthdaywishes.media_gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media provider (authority "media") for tests: image rows {album, path} in date_added
 * order; a delete by "_data=?" removes the row's file, as the device's provider does.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each entry is {album, file path}; tests add rows after setup, and query returns them in list
     * order.
     */
    public final List<String[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : rows) {
            // Any non-null selection acts as an album filter on selectionArgs[0]; the selection
            // text itself is never read.
            if (selection != null && !row[0].equals(selectionArgs[0])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // bucket_display_name gets the album, _data the path, and any other column the
                // file name: for {"Camera", ".../a.jpg"}, such a column reads "a.jpg".
                values[i] = projection[i].equals("bucket_display_name") ? row[0]
                        : projection[i].equals("_data") ? row[1] : new File(row[1]).getName();
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The uri and selection are ignored. The result is 1 only if the file existed and was
        // deleted.
        return new File(selectionArgs[0]).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
