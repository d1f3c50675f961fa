/*
 * Exposes two LiveData channels, one for HTTP-level errors and one for API exceptions. The
 * constructor creates both empty, so observers can attach before any value is posted.
 */
package app.common.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

public class ErrorViewModel extends ViewModel {
    public MutableLiveData<VenusHttpError> httpErrorLiveData;
    public MutableLiveData<VenusApiException> apiErrorLiveData;

    public ErrorViewModel() {
        httpErrorLiveData = new MutableLiveData<>();
        apiErrorLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final MutableLiveData<VenusApiException> getApiErrorLiveData() {
        return apiErrorLiveData;
    }

    public final MutableLiveData<VenusHttpError> getHttpErrorLiveData() {
        return httpErrorLiveData;
    }
}
