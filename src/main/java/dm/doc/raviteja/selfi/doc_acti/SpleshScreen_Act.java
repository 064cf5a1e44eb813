/*
 * Shows a GIF splash while starting an interstitial load, then after six seconds opens
 * StartScreen_Act. It shows the ad only if it has loaded by then. It finishes itself so going back
 * does not return to the splash.
 */
package dm.doc.raviteja.selfi.doc_acti;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dm.doc.raviteja.selfi.R;
import dm.doc.raviteja.selfi.doc_custom.Gifview_Cstom;

public class SpleshScreen_Act extends AppCompatActivity {
    Gifview_Cstom gifPlay;
    private InterstitialAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._splas_xml);
        splashAd = new InterstitialAd(this);
        splashAd.setAdUnitId(getString(R.string.id_full));
        AdRequest adRequest = new AdRequest.Builder().build();
        splashAd.loadAd(adRequest);
        gifPlay = (Gifview_Cstom) findViewById(R.id.playGif);
        gifPlay.setImageResource(R.drawable.icon_selfie);
        // The 6000 ms delay also gives the interstitial time to load before isLoaded is checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SpleshScreen_Act.this, StartScreen_Act.class));
                if (splashAd != null && splashAd.isLoaded()) {
                    splashAd.show();
                }
                // The splash finishes after starting the next screen, which removes it from the
                // back stack.
                finish();
            }
        }, 6000);
    }
}
