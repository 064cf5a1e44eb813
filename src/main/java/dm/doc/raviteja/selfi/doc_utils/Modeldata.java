/*
 * Holds a file name, two path strings and a public selection flag. The no-argument constructor
 * leaves all three strings null.
 */
package dm.doc.raviteja.selfi.doc_utils;

public class Modeldata {
    /**
     * This flag is public and mutable, unlike the strings, which can be set only through the
     * three-argument constructor.
     */
    public boolean selector;
    private String File_name;

    private String File_content_path;
    private String File_Original_path;

    public Modeldata(String File_name, String File_content_path,
                     String File_Original_path) {
        super();
        this.File_name = File_name;
        this.File_content_path = File_content_path;
        this.File_Original_path = File_Original_path;
    }

    public Modeldata() {

    }

    public String getFile_name() {
        return File_name;
    }

    public String getFile_Content_path() {
        return File_content_path;
    }


    public String getFile_Original_path() {
        return File_Original_path;
    }


}
