/*
 * Exposes one SharedPreferences file through both the reading and the editing interfaces, so a
 * single object can read values, stage changes and save them. Reads go straight to the
 * preferences. All writes go to one editor that is created at construction and reused for the life
 * of the object. Staged puts, removes and clears reach the file only when apply or commit is
 * called.
 */
package com.melrenia.des.base

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

class PreferencesWrapper constructor(
    context: Context,
    name: String = "config",
    mode: Int = Context.MODE_PRIVATE
) : SharedPreferences, Editor {
    /**
     * The file defaults to the name "config" and to private mode.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, mode)
    /**
     * This one editor backs every put, remove and clear, and edit() returns it too. Changes made
     * through the wrapper and through that returned editor therefore land in the same pending
     * batch.
     */
    private val editor: Editor = sharedPreferences.edit()

    @TargetApi(9)
    override fun apply() {
        // Saves the pending batch in the background and returns at once, without a success flag.
        editor.apply()
    }

    override fun clear(): Editor {
        return editor.clear()
    }

    override fun commit(): Boolean {
        // Saves the pending batch on the calling thread and reports whether the write succeeded.
        return editor.commit()
    }
    override fun contains(name: String): Boolean {
        return sharedPreferences.contains(name)
    }

    override fun edit(): Editor {
        // Returns the shared editor, not a fresh one, so an earlier put that is still unsaved
        // stays pending here as well.
        return editor
    }

    override fun getAll(): MutableMap<String, *> {
       return sharedPreferences.all
    }

    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(name, defValue)
    }

    override fun getFloat(name: String, defValue: Float): Float {
        return sharedPreferences.getFloat(name, defValue)
    }

    override fun getInt(name: String, defValue: Int): Int {
       return sharedPreferences.getInt(name, defValue)
    }

    override fun getLong(name: String, defValue: Long): Long {
        return sharedPreferences.getLong(name, defValue)
    }

    override fun getString(name: String, defValue: String?): String? {
        return sharedPreferences.getString(name, defValue)
    }

    @TargetApi(11)
    override fun getStringSet(key: String, values: MutableSet<String>?): MutableSet<String>? {
        return sharedPreferences.getStringSet(key, values)
    }

    override fun putBoolean(name: String, value: Boolean): Editor {
        // Returns the inner editor rather than the wrapper. A chain such as
        // putBoolean(...).apply() still saves the same shared batch.
        return editor.putBoolean(name, value)
    }

    override fun putFloat(name: String, value: Float): Editor {
        return editor.putFloat(name, value)
    }

    override fun putInt(name: String, value: Int): Editor {
        return editor.putInt(name, value)
    }

    override fun putLong(name: String, value: Long): Editor {
        return editor.putLong(name, value)
    }

    override fun putString(name: String, value: String?): Editor {
        return editor.putString(name, value)
    }

    @TargetApi(11)
    override fun putStringSet(
        key: String,
        values: MutableSet<String>?
    ): Editor {
        return editor.putStringSet(key, values)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }


    override fun remove(name: String): Editor {
        return editor.remove(name)
    }
    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Passes null as the default, so an absent key gives null. For example,
     * getStringOrNull("token") on a new file returns null.
     */
    fun getStringOrNull(key: String): String? {
        return getString(key, null)
    }

    /** The stored text, or null when the key is absent. */
    fun getString(name: String): String? = getString(name, null)

    companion object
}
