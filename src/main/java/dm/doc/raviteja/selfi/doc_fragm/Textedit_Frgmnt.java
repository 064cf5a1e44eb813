/*
 * Lets the user style a line of text and then hands it to the host activity. The layout supplies
 * an input field, a text-size bar, a custom color bar and eight preview labels, each drawn in its
 * own asset font. Tapping a label, moving the size bar or picking a color updates both the field
 * and the matching value (selectedTypeFace, textSize, textColor). The host calls finalClick to
 * send the text and those three values through the Edit_Intrce callback captured in onAttach.
 * onCreateView must run first, because it binds the views, loads the fonts and sets the defaults
 * that finalClick reads.
 */
package dm.doc.raviteja.selfi.doc_fragm;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_acti.MainClass_Act;
import dm.doc.raviteja.selfi.doc_custom.SeekbarColor_Cstom;
import dm.doc.raviteja.selfi.doc_interface.Edit_Intrce;

public class Textedit_Frgmnt extends Fragment implements View.OnClickListener {
    TextView style1,style2,style3,style4,style5,style6,style7,style8;
    EditText editText;
    SeekbarColor_Cstom colorSeekBar;
    SeekBar seekBarTextSize;
    Edit_Intrce editInterface;
    //available typefaces and the selected typeface
    Typeface face1,face2,face3,face4,face5,face6,face7,face8,selectedTypeFace;
    /**
     * These are the values finalClick reports. They start as black and 18, and change only through
     * the color callback and the size bar.
     */
    int textColor, textSize;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws a ClassCastException unless the host activity implements Edit_Intrce.
        editInterface= (Edit_Intrce) activity;

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout._frag_text_edit,container,false);

        findView(view);
        // The progress is set before the listener is attached, so this setProgress does not reach
        // the listener; the field's size is applied directly on the next line instead.
        seekBarTextSize.setProgress(18);
        editText.setTextSize(18);
        initSeekBarTextSize();
        initSeekBarColor();
        // After 100 ms, sends a synthetic press and release at the field's top-left corner so the
        // field handles it like a user tap and takes focus.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }, 100);
        // This runs after findView because face1 is loaded there. These defaults are what
        // finalClick sends if the user changes nothing.
        selectedTypeFace=face1;
        textColor=Color.BLACK;
        textSize=18;


        return view;
    }

    private void findView(View view) {

        editText=(EditText) view.findViewById(R.id.editTextView);
        colorSeekBar=(SeekbarColor_Cstom)view.findViewById(R.id.colorSeek);
        seekBarTextSize = (SeekBar) view.findViewById(R.id.textSize);


        style1=(TextView)view.findViewById(R.id.style1);
        style2=(TextView)view.findViewById(R.id.style2);
        style3=(TextView)view.findViewById(R.id.style3);
        style4=(TextView)view.findViewById(R.id.style4);
        style5=(TextView)view.findViewById(R.id.style5);
        style6=(TextView)view.findViewById(R.id.style6);
        style7=(TextView)view.findViewById(R.id.style7);
        style8=(TextView)view.findViewById(R.id.style8);

        //text style load
        face1=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font1.ttf");
        face2=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font2.ttf");
        face3=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font3.ttf");
        face4=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.ttf");
        face5=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font5.ttf");
        face6=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font6.ttf");
        face7=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font7.ttf");
        face8=Typeface.createFromAsset(getActivity().getAssets(), "fonts/font8.ttf");

        style1.setTypeface(face1);
        style2.setTypeface(face2);
        style3.setTypeface(face3);
        style4.setTypeface(face4);
        style5.setTypeface(face5);
        style6.setTypeface(face6);
        style7.setTypeface(face7);
        style8.setTypeface(face8);

        // All eight labels share this fragment as their listener, and onClick tells them apart by
        // view id.
        style1.setOnClickListener(this);
        style2.setOnClickListener(this);
        style3.setOnClickListener(this);
        style4.setOnClickListener(this);
        style5.setOnClickListener(this);
        style6.setOnClickListener(this);
        style7.setOnClickListener(this);
        style8.setOnClickListener(this);



    }

    /**
     * An empty field is sent as a fixed placeholder, while whitespace-only text is sent as typed.
     * Calling this before onCreateView fails, because editText is still null.
     */
    public void finalClick(){
        String text = editText.getText().toString();
        if (text.equals("")) {
            text="Empty Text..";
        }
        editInterface.onTextEdited(text, textColor, textSize, selectedTypeFace);
        MainClass_Act.isBackStack=false;
    }

    //text size seekbar
    private void initSeekBarTextSize() {
        seekBarTextSize
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // The bar's progress is used directly as the size in sp, setTextSize's
                        // default unit. For example, progress 24 gives 24sp text, and progress 0
                        // gives size 0.
                        textSize = seekBar.getProgress();
                        editText.setTextSize(textSize);

                    }
                });
    }

    // color picker setting
    private void initSeekBarColor() {

        colorSeekBar.setMaxPosition(100);
        colorSeekBar.setColorBarPosition(10);
        colorSeekBar.setAlphaBarPosition(10);
        colorSeekBar.setShowAlphaBar(true);
        colorSeekBar.setBarHeight(5f);
        colorSeekBar.setThumbHeight(30f);
        colorSeekBar.setBarMargin(10f);

        colorSeekBar.setOnColorChangeListener(new SeekbarColor_Cstom.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The picked color is stored for finalClick and applied to both the typed text and
                // the hint, so an empty field still previews it.
                textColor=color;
                editText.setTextColor(color);
                editText.setHintTextColor(color);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each label id selects the font with the same number, stores it for finalClick and
        // applies it to the field. Any other id is ignored.
        switch (v.getId()){
            case R.id.style1:
                selectedTypeFace = face1;
                editText.setTypeface(face1);
                break;
            case R.id.style2:
                selectedTypeFace = face2;
                editText.setTypeface(face2);
                break;
            case R.id.style3:
                selectedTypeFace = face3;
                editText.setTypeface(face3);
                break;
            case R.id.style4:
                selectedTypeFace = face4;
                editText.setTypeface(face4);
                break;
            case R.id.style5:
                selectedTypeFace = face5;
                editText.setTypeface(face5);
                break;
            case R.id.style6:
                selectedTypeFace = face6;
                editText.setTypeface(face6);
                break;
            case R.id.style7:
                selectedTypeFace = face7;
                editText.setTypeface(face7);
                break;
            case R.id.style8:
                selectedTypeFace = face8;
                editText.setTypeface(face8);
                break;
        }

    }
}
