/*
 * Gives access to a SQLite database shipped in the app's assets. On construction, if the file is
 * absent from the app's databases directory, the asset of the same name is copied there. Later
 * queries open that file directly by path through openDatabase. The name and path are static, so
 * all instances share them and the latest constructor call sets them.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * Database helper - For managing database and exposing APIs
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static String databaseName;
    public static String databasePath;
    public SQLiteDatabase db;
    public boolean needsUpgrade = false;
    public final Context context;

    public DatabaseHelper(final Context context, final String name) {
        super(context, name, null, 1);

        // API 17 and later take the data directory from ApplicationInfo; older versions build the
        // /data/data/<package>/databases/ path by hand.
        databasePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                context.getApplicationInfo().dataDir + "/databases/" :
                "/data/data/" + context.getPackageName() + "/databases/";

        this.context = context;

        databaseName = name;
        prepareDatabase();
        this.getReadableDatabase();
    }

    public final boolean isDatabaseCopied() {
        File file = new File(databasePath + databaseName);
        return file.exists();
    }

    public final void copyFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(databaseName);
        // Path to the just created empty db
        String outFileName = databasePath + databaseName;
        // Open empty db as the output stream
        FileOutputStream outputStream = new FileOutputStream(outFileName);

        // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends the loop.
        byte[] buffer = new byte[1024];
        int length;

        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    // Copies the bundled database from the assets on first use
    public final void prepareDatabase() {
        if (!isDatabaseCopied()) {
            // Opening through the helper first creates the databases directory and an empty file,
            // which close releases before the asset is copied over it.
            this.getReadableDatabase();
            this.close();

            try {
                copyFromAssets();
            } catch (IOException ie) {
                // A failed copy becomes an unchecked Error, so construction fails instead of going
                // on without data.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }

        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase my_db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            needsUpgrade = true;
        }
    }

    public SQLiteDatabase openDatabase() {
        // Kept in db so that close() also closes this handle.
        db = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        return db;
    }
}
