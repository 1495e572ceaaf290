/*
 * Asserts the floating dialog's page for a Nav or a UserBallBean, that a posted JSON title
 * replaces it while other posts are ignored, dismissal by the close message or a backdrop tap, and
 * window placement by orientation.
 */
package com.tellerel.sdk2.utils.dialog;

import static com.tellerel.sdk2.utils.dialog.FloatDialogExample.*;
import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import com.tellerel.sdk2.R;
import com.tellerel.sdk2.beans.*;
import com.tellerel.sdk2.utils.eventbus.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FloatDialogFragmentTest {

    private final EventBus bus = EventBus.getInstance();
    private FragmentManager m;
    private DialogFragment d;

    /**
     * A null title opens with a UserBallBean; m and d are kept for the assertions and for
     * closeAll.
     */
    private String open(String title) {
        m = start();
        if (title == null) FloatDialogFragment.show(m, new UserBallBean());
        else FloatDialogFragment.show(m, new Nav.NavBuilder(title, "T").build());
        d = dialog(m);
        return page(d);
    }

    @After
    public void closeAll() {
        // The bus is one instance for all tests, so each test's dialog is closed here; dialog(m)
        // then flushes the looper.
        bus.post("close_float_dialog");
        dialog(m);
    }

    @Test
    public void showsNav() {
        assertEquals("福利", open("福利"));
        assertTrue(d.getDialog().isShowing());
    }

    @Test
    public void showsBeanOnDefaultNav() {
        assertEquals("悬浮球", open(null));
    }

    @Test
    public void postedNavReplacesPage() {
        open("A");
        bus.post("{\"title\":\"B\"}");
        // The empty string, the number, the dialog object and the malformed JSON must each be
        // ignored without throwing, leaving the title B.
        bus.post("");
        bus.post(1);
        bus.post(d.getDialog()); // onDismiss(DialogInterface) is no subscriber
        bus.post("{bad");
        assertEquals("B", page(dialog(m)));
    }

    @Test
    public void closeMessageDismissesAndUnregisters() {
        open("A");
        bus.post("close_float_dialog");
        assertNull(dialog(m));
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stderr is captured around a malformed post and must stay empty, showing the closed
        // dialog no longer reacts.
        System.setErr(new PrintStream(out));
        bus.post("{bad");
        System.setErr(err);
        assertEquals(0, out.size());
    }

    @Test
    public void backdropTapDismisses() {
        open("A");
        d.getView().findViewById(R.id.view).performClick();
        assertNull(dialog(m));
    }

    @Test
    public void orientation() {
        open("A");
        assertEquals(Gravity.BOTTOM, d.getDialog().getWindow().getAttributes().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame(d).getLayoutParams().height);
        // Reopening under the land qualifier must switch to top-start gravity and a frame width
        // other than match_parent.
        RuntimeEnvironment.setQualifiers("land");
        open("A");
        assertEquals(Gravity.START | Gravity.TOP, d.getDialog().getWindow().getAttributes().gravity);
        assertNotEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame(d).getLayoutParams().width);
    }
}
