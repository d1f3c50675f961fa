/*
 * Hands lists of LocationWrapper from a producer to screen observers through one lazily made
 * LiveData. Observers create it by reading getLocations, producers fill it with postLocations, and
 * onCleared drops it.
 */
package app.location.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorrenor.module.ui.location.LocationWrapper;

import java.util.List;

/**
 * @Description 位置对象
 */
 
public final class PoiViewModel extends ViewModel {
    /**
     * Null after onCleared until getLocations is called again.
     */
    public MutableLiveData<List<LocationWrapper>> locations;

    public final LiveData<List<LocationWrapper>> getLocations() {

        // Created lazily on first read. After onCleared, the next read builds a fresh, empty
        // holder.
        if (locations == null) {
            locations = new MutableLiveData<>();
        }

        return locations;
    }


    @Override
    public void onCleared() {
        locations = null;
    }

    public final void postLocations(List<? extends LocationWrapper> list) {
        MutableLiveData<List<LocationWrapper>> mutableLiveData = locations;
        // Posts before any getLocations call, or after onCleared, are dropped. postValue may run
        // on a background thread.
        if (mutableLiveData != null) {
            // The cast only narrows the wildcard type; observers get the caller's list object
            // itself, not a copy.
            mutableLiveData.postValue((List<LocationWrapper>) list);
        }
    }

}
