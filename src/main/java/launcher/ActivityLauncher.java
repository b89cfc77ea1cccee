package launcher;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Random;

import kotlin.jvm.functions.Function3;

/**
 * Starts an activity for its result and hands the result to a callback as (requestCode,
 * resultCode, data). A fragment without a view, added to the starting activity, makes the call
 * and receives the result, then removes itself. No data (a screen left without a result) is an
 * empty Intent.
 */
public final class ActivityLauncher {

    private static final Random RANDOM = new Random();

    /** A request code from 1 to 9999. */
    public static int nextRequestCode() {
        return 1 + RANDOM.nextInt(9999);
    }

    public static void startForResult(FragmentActivity activity, Intent intent, int requestCode, Function3 callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ActivityLauncher" + requestCode).commitNow();
        fragment.startActivityForResult(intent, requestCode);
    }

    public static final class ResultFragment extends Fragment {
        int requestCode;
        Function3 callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == this.requestCode && callback != null) {
                callback.invoke(requestCode, resultCode, data != null ? data : new Intent());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
