/*
 * Shows the entries of Utils.textList in a grid and passes a tapped entry to the host activity
 * through Other_Intrce, with the type tag common_text. The host must implement Other_Intrce and
 * must also be a MainClass_Act, because a click casts it to call showAd and then clears the static
 * isBackStack flag.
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

public class Textsticker_Frgmnt extends Fragment {
    GridView gridView;
    Other_Intrce textStickerInterface;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        textStickerInterface= (Other_Intrce) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout._frag_funny, container, false);

        gridView = (GridView) view.findViewById(R.id.framGrid);
        // Each cell is half the device width and three quarters of that as tall. For example, a
        // 1080-pixel width gives cells of 540 by 540 - 135 = 405.
        int width = Utils.getDeviceWidth(getActivity()) / 2;
        int height = width - width / 4;
        gridView.setAdapter(new CommonAdap_Act(getActivity(), Utils.textList, width, height));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textStickerInterface.onPictureChosen(Utils.textList[position], "common_text");
                ((MainClass_Act) getActivity()).showAd();
                MainClass_Act.isBackStack=false;
            }
        });
        return view;
    }
}
