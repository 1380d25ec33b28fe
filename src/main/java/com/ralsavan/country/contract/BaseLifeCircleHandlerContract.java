/*
 * Lifecycle hooks that a presenter implements so its host can forward the Activity or Fragment
 * callbacks to it; the View interface is empty.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;

/**
 * 让Presenter跟随Activity/Fragment生命周期的公共契约
 */
public class BaseLifeCircleHandlerContract {

    public interface View {
    }

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onSaveInstanceState(Bundle outState);
    }
}
