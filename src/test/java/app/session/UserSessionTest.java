/*
 * Checks that UserSession stores the signed-in user in PrefsStore under "user" and that isLoggedIn
 * follows the token, through clear, set and clear again.
 */
package app.session;

import app.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrenor.module.basecommon.entity.UserEntity;

import org.junit.Test;

import app.util.PrefsStore;

public class UserSessionTest extends AppTest {

    @Test
    public void savedUserIsRestoredFromPrefsAndLoggedInFollowsTheToken() {
        UserSession session = UserSession.getInstance();
        session.clearUser();
        assertFalse(session.isLoggedIn());

        UserEntity user = new UserEntity();
        user.setUid("u1");
        user.setToken("t1");
        user.setPhone("13812345678");
        session.setUser(user);
        assertTrue(session.isLoggedIn());

        UserEntity stored = PrefsStore.INSTANCE.getObject("user", UserEntity.class);
        assertEquals("t1", stored.getToken());
        // The stored user's masked phone shows the first three and last four digits, with the
        // middle four starred and spaced.
        assertEquals("138 **** 5678", stored.getEncryptedPhoneNum());

        session.clearUser();
        assertFalse(session.isLoggedIn());
        // clearUser leaves a stored user in place, with an empty token, rather than removing the
        // entry.
        assertEquals("", PrefsStore.INSTANCE.getObject("user", UserEntity.class).getToken());
    }
}
