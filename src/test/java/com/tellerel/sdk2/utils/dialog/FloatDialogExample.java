/*
 * Runs the floating dialog under Robolectric and prints what it shows after opening it with a Nav,
 * then with a UserBallBean, then after posting the close message.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.*;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tellerel.sdk2.R;
import com.tellerel.sdk2.beans.*;
import com.tellerel.sdk2.utils.ActivityUitls;
import com.tellerel.sdk2.utils.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** The host's part: mvn -B test -Dtest=FloatDialogExample. The tests share its helpers. */
@RunWith(RobolectricTestRunner.class)
public class FloatDialogExample {

    /**
     * The tracker is registered before the activity is set up, so this activity becomes the top
     * one that name-based id lookups use.
     */
    static FragmentManager start() {
        ActivityUitls.init(RuntimeEnvironment.getApplication());
        return Robolectric.setupActivity(Activity.class).getFragmentManager();
    }

    static DialogFragment dialog(FragmentManager m) {
        // Flushes pending main-looper work first, since fragment transactions commit later; yields
        // null once the dialog is gone.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) m.findFragmentByTag("FloatDialogFragment");
    }

    static ViewGroup frame(DialogFragment d) {
        return d.getView().findViewById(R.id.frame_content);
    }

    static String page(DialogFragment d) {
        // Reads the text of the frame's first child, which must be a TextView.
        return ((TextView) frame(d).getChildAt(0)).getText().toString();
    }

    @Test
    public void run() {
        FragmentManager m = start();
        FloatDialogFragment.show(m, new Nav.NavBuilder("福利", "SDK1000").build());
        System.out.println("page shows: " + page(dialog(m)));
        FloatDialogFragment.show(m, new UserBallBean());
        System.out.println("page shows: " + page(dialog(m)));
        EventBus.getInstance().post("close_float_dialog");
        System.out.println("dialog still there: " + (dialog(m) != null));
    }
}
