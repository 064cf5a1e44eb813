/*
 * Picture files are written straight into the app folder that Utilesfile.getFolderName gives, each
 * with a chosen modification time. The tests then drive MyworkList_Act and ShareMywork_Act against
 * those files. openMyWork polls with TestApp.idleUntil because the grid has no adapter until the
 * listing has loaded. The share test reads the chooser intents back and checks how the picture
 * frame's height changes with each button click.
 */
package dm.doc.raviteja.selfi.doc_acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.TestApp;
import dm.doc.raviteja.selfi.doc_utils.Utilesfile;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Jobs 9 and 10: My Work lists the saved pictures, opens and deletes them; the share screen's buttons.
@RunWith(RobolectricTestRunner.class)
public class MyWorkShareTest {

    /**
     * The content is a 20x20 PNG even under a .jpg name; setLastModified fixes the order that My
     * Work sorts by.
     */
    private File saved(String name, long time) throws Exception {
        File file = new File(Utilesfile.getFolderName(RuntimeEnvironment.getApplication()), name);
        EditorTest.writePng(file, 20, 20);
        file.setLastModified(time);
        return file;
    }

    private GridView openMyWork(MyworkList_Act myWork) throws Exception {
        final GridView grid = (GridView) myWork.findViewById(R.id.gridView);
        TestApp.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void myWorkListsNewestFirstOpensAndDeletes() throws Exception {
        // Two files in the app folder, dated 1,000,000 and 2,000,000 ms, and a third elsewhere in
        // external storage that must not be listed. That gives a count of 2, with the newer file
        // first.
        File older = saved("photo_1.jpg", 1000000L);
        File newer = saved("photo_2.jpg", 2000000L);
        EditorTest.writePng(new File(Environment.getExternalStorageDirectory(), "other/photo_3.jpg"), 20, 20);
        MyworkList_Act myWork = Robolectric.setupActivity(MyworkList_Act.class);
        GridView grid = openMyWork(myWork);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), grid.getAdapter().getItem(0));
        // The empty-list message stays hidden while there are pictures.
        assertEquals(View.GONE, myWork.findViewById(R.id.hasData).getVisibility());

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent share = shadowOf(myWork).getNextStartedActivity();
        assertEquals(ShareMywork_Act.class.getName(), share.getComponent().getClassName());
        assertEquals(newer.getPath(), share.getStringExtra("imagePath"));

        // Cell 1 holds the older file; its delete button opens a dialog, and yes must delete the
        // file, shrink the list to 1 and close the dialog.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesDelete).performClick();
        assertFalse(older.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myWorkWithoutPicturesSaysSo() throws Exception {
        MyworkList_Act myWork = Robolectric.setupActivity(MyworkList_Act.class);
        assertEquals(0, openMyWork(myWork).getAdapter().getCount());
        // With no files the list is empty and the hasData view is shown.
        assertEquals(View.VISIBLE, myWork.findViewById(R.id.hasData).getVisibility());
    }

    @Test
    public void shareScreenShowsPictureAndSendsIntents() throws Exception {
        File picture = saved("photo_9.jpg", 1000L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareMywork_Act.class)
                .putExtra("imagePath", picture.getAbsolutePath());
        ShareMywork_Act share = Robolectric.buildActivity(ShareMywork_Act.class, open).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.mainImageView)).getDrawable());

        share.findViewById(R.id.shareImage).performClick();
        // The started intent carries the real send intent in EXTRA_INTENT, the way a chooser wraps
        // it; the stream must be the picture's file URI.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.rateApp).performClick();
        // Only the ends of the store links are checked: the app's package id, and a developer page
        // for More Apps.
        assertTrue(shadowOf(share).getNextStartedActivity().getDataString().endsWith("id=dm.doc.raviteja.selfi"));
        share.findViewById(R.id.moreApp).performClick();
        assertTrue(shadowOf(share).getNextStartedActivity().getDataString().contains("developer?id="));

        shadowOf(share).clickMenuItem(R.id.action_share_image);
        Intent shareApp = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shareApp.getStringExtra(Intent.EXTRA_TEXT).contains("dm.doc.raviteja.selfi"));

        View frame = share.findViewById(R.id.viewGroupShare);
        int width = frame.getLayoutParams().width;
        // Heights use integer division. For a width of 800 the frame starts at 700. The first
        // click makes it 844 with a nav bar or 933 without. The second makes it 534 with a nav bar
        // or 600 without.
        assertEquals(width - width / 8, frame.getLayoutParams().height);
        share.findViewById(R.id.changeParam).performClick();
        assertEquals(width + (share.hasNavBar() ? width / 18 : width / 6), frame.getLayoutParams().height);
        share.findViewById(R.id.changeParam).performClick();
        assertEquals(width - (share.hasNavBar() ? width / 3 : width / 4), frame.getLayoutParams().height);
    }
}
