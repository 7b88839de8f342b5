package com.sytetor.oneallvillagemaps;

import android.app.Application;

import com.sytetor.oneallvillagemaps.utils.Data_Values;

/**
 * Named in the manifest: builds the shared database once when the app starts.
 */
public class VillageMapsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Data_Values.initDatabase(this);
    }
}
