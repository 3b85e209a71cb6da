package com.telvolia.ylsfa.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Bound service that hands AMap location fixes to its clients. Each listener gets its own location
 * client, which runs until the service is destroyed.
 */
public class LocationService extends Service {
    private LocalBinder binder = new LocalBinder();
    ArrayMap<AMapLocationListener, AMapLocationClient> clients = new ArrayMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Starts locating with high accuracy and the address, so the fixes carry district, city and
     * address. Every fix goes to the listener.
     */
    public void getLocation(AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        clients.put(listener, client);
        client.startLocation();
    }

    @Override
    public void onDestroy() {
        for (AMapLocationClient client : clients.values()) {
            client.stopLocation();
            client.onDestroy();
        }
        clients.clear();
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }
}
