/*
 * Base class for data access objects. All instances share one static DbOpenHelper and get readable
 * or writable databases from it.
 */
package cn.cylaria.dg.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao {

    private static DbOpenHelper dbHelper = null;
    protected Context context;

    public BaseDao(Context context) {
        this.context = context;
        // The helper is built from the first context passed in; later contexts are kept only in
        // the context field.
        if (dbHelper == null)
            dbHelper = new DbOpenHelper(context, DbOpenHelper.DB_NAME);
    }

    protected SQLiteDatabase getDatabase() {
        return getDatabase(false);
    }

    /**
     * true returns the readable database and false the writable one; the overload with no argument
     * asks for a writable database.
     */
    protected SQLiteDatabase getDatabase(boolean isReadOnly) {
        if (isReadOnly)
            return dbHelper.getReadableDatabase();
        else
            return dbHelper.getWritableDatabase();

    }

}
