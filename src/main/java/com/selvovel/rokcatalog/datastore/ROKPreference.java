package com.selvovel.rokcatalog.datastore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class manages the Preference saving and fetching of the application data
 */
public class ROKPreference {

	private static ROKPreference sInstance;
	private static SharedPreferences sPref;
	private static SharedPreferences.Editor sEditor;

	/**
	 * <p>This Constructor Gets the Preferences</p>
	 *
	 * @param context the Context of the application
	 */
	private ROKPreference(Context context) {
		// A single fixed preferences file holds every key written through this class.
		sPref = context.getSharedPreferences("com.selvovel.android", Context.MODE_PRIVATE);
		// One editor is kept and reused for every write.
		sEditor = sPref.edit();
	}

	/**
	 * This method returns the shared preference instance
	 *
	 * @param context the Context of the application
	 */
	public static ROKPreference getInstance(Context context) {
		if (sInstance == null) {
			// Only the first caller's context is used. Contexts passed on later calls are ignored.
			sInstance = new ROKPreference(context);
		}
		return sInstance;
	}

	/**
	 * <p>This method gets the boolean Preference value</p>
	 *
	 * @param key the key of the application which is to be fetched
	 */
	public boolean getBoolean(String key) {
		// Missing keys read as false. The long and int getters default to 0 and the string getter
		// to an empty string.
		return sPref.getBoolean(key, false);
	}

	/**
	 * <p>This method sets the boolean Preference value</p>
	 *
	 * @param key   the key of the application which is to be Changed
	 * @param value the value of the application which is to be Set for the corresponding key
	 */
	public void setBoolean(String key, boolean value) {
		// commit writes synchronously before returning. setString uses apply instead, which
		// returns before the value reaches disk.
		sEditor.putBoolean(key, value).commit();
	}

	/**
	 * <p>This method gets the long Preference value</p>
	 *
	 * @param key the key of the application which is to be fetched
	 */
	public long getLong(String key) {
		return sPref.getLong(key, 0);
	}

	/**
	 * <b>This method saves the int Preference value</b>
	 *
	 * @param key   Key to save in Preference
	 * @param value new int Value
	 */
	public void setInt(String key, int value) {
		sEditor.putInt(key, value).commit();
	}

	/**
	 * <b>This method gets the int Preference Value</b>
	 *
	 * @param key the key of the Application To fetch the value from the Preference
	 */
	public int getInt(String key) {
		return sPref.getInt(key, 0);
	}

	/**
	 * <b>This method saves the long Preference Value</b>
	 *
	 * @param key  the key of the Application To change the value from the Preference
	 * @param value The long value which is to be saved
	 */
	public void setLong(String key, long value) {
		sEditor.putLong(key, value).commit();
	}

	/**
	 * <b>This method saves the String Preference Value</b>
	 *
	 * @param key  the key of the Application To change the value from the Preference
	 * @param value The String value which is to be saved
	 */
	public void setString(String key, String value) {
		sEditor.putString(key, value).apply();
	}

	/**
	 * <b>This method gets the String Preference Value</b>
	 *
	 * @param key the key of the Application To fetch the value from the Preference
	 */
	public String getString(String key) {
		return sPref.getString(key, "");
	}
}
