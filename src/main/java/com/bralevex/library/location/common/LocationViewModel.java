/*
 * Abstract ViewModel that sets the contract for a location source: subclasses implement one-shot
 * and periodic requests, stopping and API-key setup. Results are reported through a LiveData of
 * Pair of an Integer and a VenusLocation. The class also stores the chosen LocationMode, starting
 * at NONE, and a mock flag that it only stores.
 */
package com.bralevex.library.location.common;

import android.app.Notification;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralevex.library.location.common.data.LocationMode;
import com.bralevex.library.location.common.entity.VenusLocation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class LocationViewModel extends ViewModel {

	// 用于通知定位结果的变化
	public MutableLiveData<Pair<Integer, VenusLocation>> locationChangedLiveData = new MutableLiveData<>();

	public LocationMode locationMode = LocationMode.NONE;

	public boolean mockEnable;

	public final MutableLiveData<Pair<Integer, VenusLocation>> getLocationChangedLiveData() {
		return locationChangedLiveData;
	}

	/**
	 * Replaces the LiveData object itself, so observers attached to the previous instance stop
	 * receiving results posted afterwards.
	 */
	public final void setLocationChangedLiveData(MutableLiveData<Pair<Integer, VenusLocation>> mutableLiveData) {
		Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
		locationChangedLiveData = mutableLiveData;
	}

	public final LocationMode getLocationMode() {
		return locationMode;
	}

	public final void setLocationMode(LocationMode locationMode) {
		Intrinsics.checkParameterIsNotNull(locationMode, "<set-?>");
		this.locationMode = locationMode;
	}

	public final boolean getMockEnable() {
		return this.mockEnable;
	}

	public final void setMockEnable(boolean mockEnable) {
		this.mockEnable = mockEnable;
	}

	public abstract void requestLocationOnce();

	public abstract void requestLocationInterval(long interval, int notificationId, Notification notification);

	public abstract void stopIntervalLocation();

	public abstract void setApiKey(String apiKey);
}
