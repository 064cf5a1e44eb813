/*
 * Reports the screen width in pixels from the system display metrics.
 */
package dm.doc.raviteja.selfi.doc_utils;

import android.content.res.Resources;

public class DisplayMetrics_Handler {
    public DisplayMetrics_Handler() {

    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
