package dm.doc.raviteja.selfi.doc_utils;

import android.content.res.Resources;

public class DspyMtrx_Handler {
    public DspyMtrx_Handler() {

    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
