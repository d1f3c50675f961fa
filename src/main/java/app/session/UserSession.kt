/*
 * Holds the app-wide session in one lazily made instance. The current user is cached in memory and
 * persisted to PrefsStore under "user". The order, call and location values are kept in memory
 * only.
 */
package app.session

import app.util.PrefsStore
import com.dorrenor.module.basecommon.entity.CallResult
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.location.common.entity.VenusLocation

class UserSession private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still get one instance.
         */
        private val instance: Lazy<UserSession> = lazy { UserSession() }

        @JvmStatic
        fun getInstance(): UserSession {
            return instance.value
        }
    }

    var orderDetail: OrderDetailEntity? = null

    var callResult: CallResult? = null

    val servicePhone = "10086"

    private var cachedUser: UserEntity? = null

    var user: UserEntity
        get() {
            var value = cachedUser
            // Falls back from the cache to the stored user to a fresh UserEntity, so the getter
            // never returns null; whichever is found is cached.
            if (value == null) {
                value = PrefsStore.getObject("user", UserEntity::class.java)
                if (value == null) {
                    value = UserEntity()
                }
                cachedUser = value
            }
            return value
        }
        set(userEntity) {
            PrefsStore.putObject("user", userEntity)
            cachedUser = userEntity
        }

    var location: VenusLocation? = null

    fun clearUser() {
        // Stores a blank user instead of removing the key, so later reads get that entity.
        val entity = UserEntity()
        PrefsStore.putObject("user", entity)
        cachedUser = entity
    }

    fun isLoggedIn(): Boolean {
        return user.token.length > 0
    }
}
