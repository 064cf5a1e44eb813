package dm.doc.raviteja.selfi.doc_acti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import dm.doc.raviteja.selfi.R;

public class StartScreen_Act extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._start_screen);
        findViewById(R.id.startEditing).setOnClickListener(this);
        findViewById(R.id.openMyWork).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startEditing:
                startActivity(new Intent(this, MainClass_Act.class));
                break;
            case R.id.openMyWork:
                startActivity(new Intent(this, MyworkList_Act.class));
                break;
        }
    }
}
