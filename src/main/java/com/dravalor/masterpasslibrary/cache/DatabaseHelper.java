/*
 * Owns the app's SQLite schema through one shared SQLiteOpenHelper. On first open it creates
 * tables for cards, receipts, config values, security data and card images, then seeds one
 * security row with null data and six config rows. When the stored schema version is below 40,
 * onUpgrade drops the tables and rebuilds them through the same path onCreate uses. Callers reach
 * it through getInstance, which reads the database name from a string resource.
 */
package com.dravalor.masterpasslibrary.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dravalor.masterpasslibrary.StringIds;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared across callers; built on the first getInstance call and reused after that.
     */
    private static DatabaseHelper instance;
    private static String databaseName = "DEFAULT";

    DatabaseHelper(Context context) {
        // 40 is the schema version; raising it makes SQLiteOpenHelper call onUpgrade on the next
        // open.
        super(context, databaseName, null, 40);
    }

    public static DatabaseHelper getInstance(Context context) {
        // Overwritten on every call, but it reaches the constructor only on the first call, before
        // an instance exists.
        databaseName = context.getString(StringIds.databaseName);
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    private void createTables(SQLiteDatabase db) {
        // "if not exists" matters on upgrade: security_table is not in dropTables, so it survives
        // the drop and is not recreated.
        db.execSQL("create table if not exists cards(_id integer primary key autoincrement, cardId integer not null, cardHint text not null, drawLine text not null, needCvv integer not null, cardType integer not null, isDefault integer not null, method text not null, imageId integer, product text, authed3ds integer); ");

        db.execSQL("create table if not exists receipts(_id integer primary key autoincrement, receiptId integer not null, deleted integer not null, body text not null, viewed integer not null, preview1 text not null, preview2 text not null, status text not null, amount text);");

        db.execSQL("create table if not exists config(_id integer primary key autoincrement, configId integer not null, configValue integer not null);");

        db.execSQL("create table if not exists security_table(_id integer primary key autoincrement, securityId integer not null, securityData blob);");

        db.execSQL("create table if not exists card_images(_id integer primary key autoincrement, imageId integer not null, image blob not null);");

        insertSecurityRow(db);

        // Seeds config ids 1 to 6, each with value 0, so each of those ids has a row from the
        // start.
        insertConfig(db, 1, 0);
        insertConfig(db, 2, 0);

        insertConfig(db, 3, 0);
        insertConfig(db, 4, 0);
        insertConfig(db, 5, 0);

        insertConfig(db, 6, 0);
    }

    /**
     * Builds the INSERT from int arguments, so the values need no quoting.
     */
    private void insertConfig(SQLiteDatabase db, int configId, int configValue) {
        StringBuilder config = new StringBuilder();
        config.append("INSERT INTO config ");
        config.append("(configId, configValue) ");
        config.append("VALUES(");
        config.append(configId);
        config.append(", ");
        config.append(configValue);
        config.append("); ");

        db.execSQL(config.toString());
    }

    private void insertSecurityRow(SQLiteDatabase db) {
        StringBuilder security = new StringBuilder();
        security.append("INSERT INTO security_table ");
        security.append("(securityId, securityData) ");
        security.append("VALUES(");
        security.append(1);
        security.append(", ");
        security.append("null ");
        security.append("); ");

        db.execSQL(security.toString());
    }

    /**
     * Also drops contact, billing and shipping if they exist, which createTables does not create.
     */
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS cards");
        db.execSQL("DROP TABLE IF EXISTS config");
        db.execSQL("DROP TABLE IF EXISTS receipts");
        db.execSQL("DROP TABLE IF EXISTS card_images");
        db.execSQL("DROP TABLE IF EXISTS contact");
        db.execSQL("DROP TABLE IF EXISTS billing");
        db.execSQL("DROP TABLE IF EXISTS shipping");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    // Recreates the tables on upgrade, discarding existing data
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.w(DatabaseHelper.class.getName(),
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion);
            dropTables(db);
            onCreate(db);
        }
    }

}
