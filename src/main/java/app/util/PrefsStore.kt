/*
 * Wraps the app's private SharedPreferences, named after the package, storing ints directly and
 * objects as Base64-encoded Moshi JSON. getPrefs opens the preferences on first use and caches
 * them, and every other method goes through it. A key round-trips only when getObject reads it
 * with the class putObject wrote.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import h.i.a.b.util.json.MoshiHolder
import com.dorrenor.module.basecommon.base.BaseApplication

object PrefsStore {
	private val prefsName = BaseApplication.appContext.packageName

	private var prefs: SharedPreferences? = null

	fun getPrefs(): SharedPreferences {
		return if (prefs == null) {
			prefs = BaseApplication.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
			// After the assignment, this recursive call takes the else branch.
			getPrefs()
		} else {
			prefs!!
		}
	}

	fun putInt(key: String, value: Int): Boolean {
		getPrefs().edit().putInt(key, value).apply()
		return true
	}

	fun getInt(key: String, defValue: Int): Int {
		return getPrefs().getInt(key, defValue)
	}


	fun <T> getObject(key: String, clazz: Class<T>): T? {
		val s: String? = getPrefs().getString(key, "")
		// A key that was never stored returns null without decoding.
		if (s == "") return null//直接空返回空
		return try {
			val decode = Base64.decode(s!!.toByteArray(), Base64.DEFAULT)
			MoshiHolder.INSTANCE.createMoshi().adapter(clazz).fromJson(String(decode))
		} catch (e: Exception) {
			e.printStackTrace()
			// Invalid Base64, or JSON that doesn't fit clazz, yields null instead of throwing.
			null
		}
	}

	fun putObject(key: String, value: Any): Boolean {
		return try {
			val json =
				MoshiHolder.INSTANCE.createMoshi().adapter(value.javaClass).toJson(value)
			val encode = Base64.encode(json.toByteArray(), Base64.DEFAULT)
			// apply writes asynchronously, so true only means the value was queued.
			getPrefs().edit().putString(key, String(encode)).apply()
			true
		} catch (e: Exception) {
			e.printStackTrace()
			false
		}
	}
}
