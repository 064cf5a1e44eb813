/*
 * Lets the host activity receive the edited text and its styling.
 */
package dm.doc.raviteja.selfi.doc_interface;

import android.graphics.Typeface;

public interface Edit_Intrce {
    void onTextEdited(String text, int color_value, int size_value, Typeface typeface);

}
