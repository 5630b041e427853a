/*
 * Maps plain objects to SQLite by reflection: every statement first calls table(), which builds
 * the class's table name and runs CREATE TABLE IF NOT EXISTS from the non-static fields, with the
 * @Id field as the autoincrement key; values are written as strings and read back by field type.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for afinal's FinalDb (afinal is not served by any registry): stores plain objects in
 * SQLite, one table per class and one column per field; the field marked @Id is the integer key.
 */
public class FinalDb {

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase db;

    private FinalDb(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * isDebug is ignored here, whereas afinal logs each SQL statement when debug is on.
     */
    public static FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion,
            final DbUpdateListener listener) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener this stub keeps the old tables as they are, whereas afinal
                // drops all its tables on upgrade.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
        return new FinalDb(helper.getWritableDatabase());
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null);
    }

    /** Inserts the object; its @Id field gets the new row's id. */
    public void save(Object entity) {
        ContentValues values = new ContentValues();
        Field id = idField(entity.getClass());
        try {
            for (Field field : fields(entity.getClass())) {
                Object value = field.get(entity);
                if (!field.equals(id) && value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
            long row = db.insert(table(entity.getClass()), null, values);
            if (id != null && (id.getType() == int.class || id.getType() == Integer.class)) {
                id.set(entity, (int) row);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The objects matching an SQL condition, as the caller writes it. */
    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return query(clazz, where);
    }

    /** Deletes the object's row, found by its @Id field. */
    public void delete(Object entity) {
        try {
            Field id = idField(entity.getClass());
            db.delete(table(entity.getClass()), id.getName() + " = ?", new String[] {String.valueOf(id.get(entity))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll(Class<?> clazz) {
        db.execSQL("DELETE FROM " + table(clazz));
    }

    private <T> List<T> query(Class<T> clazz, String where) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table(clazz)
                + (where == null ? "" : " WHERE " + where), null);
        try {
            while (cursor.moveToNext()) {
                T item = clazz.getDeclaredConstructor().newInstance();
                for (Field field : fields(clazz)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(item, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(item, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(item, cursor.getInt(index) != 0);
                    } else {
                        field.set(item, cursor.getString(index));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The class's table, created on first use. */
    private String table(Class<?> clazz) {
        String table = clazz.getName().replace('.', '_');
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
        String sep = "";
        Field id = idField(clazz);
        for (Field field : fields(clazz)) {
            sql.append(sep).append(field.getName()).append(field.equals(id)
                    ? " INTEGER PRIMARY KEY AUTOINCREMENT" : "");
            sep = ", ";
        }
        db.execSQL(sql.append(")").toString());
        return table;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
        }
        return null;
    }
}
