// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks for Android runtime
// permissions and answers through an Observable. Permissions already held answer true at once; otherwise a headless
// fragment asks the system and emits whether every one of them was granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        // With no permissions this answers true, unlike RxPermissions, which throws.
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment.ask(permissions);
    }

    /** Asks the system and hands the answer to the subject of that request. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> result;

        Observable<Boolean> ask(String[] permissions) {
            // A new request leaves an earlier unanswered one silent, unlike RxPermissions.
            result = PublishSubject.create();
            requestPermissions(permissions, 42);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            if (result != null) {
                result.onNext(granted);
                result.onComplete();
            }
        }
    }
}
