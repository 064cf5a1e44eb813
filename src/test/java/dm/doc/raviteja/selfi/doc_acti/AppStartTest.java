/*
 * Each test builds an activity through Robolectric's activity controller and moves the paused main
 * looper by hand, then reads the intent the activity queued next to learn which screen it opened.
 */
package dm.doc.raviteja.selfi.doc_acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_custom.Gifview_Cstom;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Jobs 1 and 2: the launcher's splash leads to the start screen, whose buttons open the editor and My Work.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensStartScreenAfterSixSeconds() {
        // A MAIN intent with the launcher category that names the splash class, matching what the
        // home screen sends.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("dm.doc.raviteja.selfi", SpleshScreen_Act.class.getName());
        SpleshScreen_Act splash = Robolectric.buildActivity(SpleshScreen_Act.class, launch).setup().get();
        // setup() has already run create, start and resume, so the GIF view must hold its drawable
        // before any time passes.
        assertNotNull(((Gifview_Cstom) splash.findViewById(R.id.playGif)).getDrawable());
        // 5.9 seconds is just under six, so the splash must still be open; the further 0.2 seconds
        // passes six, so by then the start screen must be queued and the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(StartScreen_Act.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenButtonsOpenEditorAndMyWork() {
        StartScreen_Act start = Robolectric.setupActivity(StartScreen_Act.class);
        start.findViewById(R.id.startEditing).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the My Work click.
        assertEquals(MainClass_Act.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.openMyWork).performClick();
        assertEquals(MyworkList_Act.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
