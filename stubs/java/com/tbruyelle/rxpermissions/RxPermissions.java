/*
 * Stand-in for the RxPermissions library (RxJava 1 line), which no registry here serves: asks
 * for Android runtime permissions and reports the answer through an rx.Observable. request(...)
 * emits true at once when every permission is already granted. Otherwise it asks the user through
 * a headless fragment, then emits true only if all were granted, and completes.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Boolean, true when every permission is granted, then completes. Subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = allGranted(activity, permissions);
                if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before Android 6 permissions are granted at install, so there is nothing to ask.
                    subscriber.onNext(granted);
                    subscriber.onCompleted();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = permissions;
                fragment.subscriber = subscriber;
                FragmentManager fm = activity.getFragmentManager();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        });
    }

    static boolean allGranted(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions once it is attached, answers the subscriber, then removes itself. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || subscriber == null) {
                // Recreated by the system after the request was lost: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subscriber == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
            subscriber = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
