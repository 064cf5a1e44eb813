/*
 * Lets the host receive a chosen item's string and a type tag.
 */
package dm.doc.raviteja.selfi.doc_interface;

public interface Other_Intrce {
    void onPictureChosen(String path, String type);

}
