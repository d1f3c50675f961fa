package app.http;

import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.http.entity.VenusHttpResult;

import i.a.q;

import j.k_2;
import j.r.b.l_2;

public final class HttpRequestKt {
    public static final <T> void exec(q<? extends VenusHttpResult<T>> source, l_2<? super T, k_2> onSuccess, l_2<? super VenusHttpError, k_2> onError, l_2<? super VenusApiException, k_2> onApiException) {
        // Shortcut for ApiExecutor with null as the second argument; the three callbacks are
        // passed through unchanged.
        ApiExecutor.Companion.exec(source, null, onSuccess, onError, onApiException);
    }
}
