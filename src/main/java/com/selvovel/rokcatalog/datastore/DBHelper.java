/*
 * Opens the app's SQLite database through OrmLite, creating tables for project, configuration
 * summary and raw configuration records on first use. Generic helpers look up the DAO for a class
 * and query, insert or upsert objects of it. The constructor sets schema version 2, and onUpgrade
 * adds the productId column to databases older than that. SQL errors during creation or upgrade
 * are rethrown unchecked.
 */
package com.selvovel.rokcatalog.datastore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.RawConfigItem;

import java.sql.SQLException;
import java.util.List;

public class DBHelper extends OrmLiteSqliteOpenHelper {

	public DBHelper(Context context) {
		// Raising this version number makes the platform call onUpgrade on existing databases that
		// carry the older number; no cursor factory is passed.
		super(context, "rok_database.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			/**
			 * creates the ProjectItem, ConfigSummaryItem and RawConfigItem tables
			 */
			TableUtils.createTable(connectionSource, ProjectItem.class);
			TableUtils.createTable(connectionSource, ConfigSummaryItem.class);
			TableUtils.createTable(connectionSource, RawConfigItem.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public <T> List<T> getAll(Class<T> clazz) throws SQLException {
		return getDao(clazz).queryForAll();
	}

	public <T> boolean fillObject(Class<T> clazz, T pojo) throws SQLException {
		Dao.CreateOrUpdateStatus status = getDao(clazz).createOrUpdate(pojo);
		// True when the upsert reports either an insert or an update.
		return status.isCreated() || status.isUpdated();
	}

	public <T> void fillObjects(Class<T> clazz, List<T> pojo) throws SQLException {
		Dao<T, Object> dao = getDao(clazz);
		for (T record : pojo) {
			// Each record is a separate insert with no wrapping transaction, so a failure partway
			// leaves the earlier records stored.
			dao.create(record);
		}
	}

	public <T> T getById(Class<T> clazz, Object id) throws SQLException {
		return this.<Dao<T, Object>, T>getDao(clazz).queryForId(id);
	}

	public <T> Dao.CreateOrUpdateStatus createOrUpdate(T t) throws SQLException {
		// The DAO is chosen by the object's runtime class, so a subclass instance is routed to the
		// subclass's DAO.
		Class<T> clazz = (Class<T>) t.getClass();
		return getDao(clazz).createOrUpdate(t);
	}

	public <T> int createObject(T t) throws SQLException {
		Class<T> clazz = (Class<T>) t.getClass();
		return getDao(clazz).create(t);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// Fresh installs already get productId from onCreate, so only databases created before
			// version 2 need this column added.
			if (oldVersion < 2) {
				getDao(ConfigSummaryItem.class).executeRaw("ALTER TABLE `ConfigSummaryItem` ADD COLUMN productId VARCHAR;");
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
