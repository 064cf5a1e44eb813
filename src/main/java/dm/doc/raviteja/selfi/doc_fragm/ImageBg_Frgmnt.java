/*
 * Shows Utils.bgList in a grid through CommonAdap_Act, using the _frag_bg layout. A tap reports
 * the chosen entry to the host activity with the tag "ImageBg_Frgmnt". It then calls showAd on
 * MainClass_Act and clears the static MainClass_Act.isBackStack flag.
 */
package dm.doc.raviteja.selfi.doc_fragm;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_acti.MainClass_Act;
import dm.doc.raviteja.selfi.doc_adap.CommonAdap_Act;
import dm.doc.raviteja.selfi.doc_interface.Other_Intrce;
import dm.doc.raviteja.selfi.doc_utils.Utils;

public class ImageBg_Frgmnt extends Fragment {
    GridView gridView;
    Other_Intrce backgroundInterface;
    int width, height;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Other_Intrce, or this cast throws ClassCastException on
        // attach.
        backgroundInterface = (Other_Intrce) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout._frag_bg, container, false);
        gridView = (GridView) view.findViewById(R.id.backgroundGrid);
        // Cells are half the device width and three quarters as tall; a width of 1080 gives 540 by
        // 405, and both values are kept in fields.
        width = (Utils.getDeviceWidth(getActivity()) / 2);
        height = (width - width / 4);
        gridView.setAdapter(new CommonAdap_Act(getActivity(), Utils.bgList,width,height));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the array that was given to the adapter. The activity must be a
                // MainClass_Act for the next cast to succeed.
                backgroundInterface.onPictureChosen(Utils.bgList[position], "ImageBg_Frgmnt");
                ((MainClass_Act)getActivity()).showAd();
                MainClass_Act.isBackStack = false;
            }
        });
        return view;
    }
}
