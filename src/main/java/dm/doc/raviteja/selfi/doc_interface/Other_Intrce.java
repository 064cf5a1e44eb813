package dm.doc.raviteja.selfi.doc_interface;

public interface Other_Intrce {
    void commonInnerInterFaceMathod(String path, String type);

}
