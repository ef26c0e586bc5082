/*
 * Entry menu that opens the letter, number and about screens. On creation it reads a stored usage
 * count, starts the mobile ads SDK, loads a banner into the layout's ad view, and applies the
 * shared font to the four buttons. The banner is destroyed before the activity is torn down.
 */
package com.dalvitix.learnenglishamerican;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class MenuActivity extends AppCompatActivity {

    private AdView adView;
    Button vowelsButton, numbersButton, aboutUsButton, titleButton;

    //Get Usage
    private int getUsage(){
        String currentUsage;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The count is stored as a string under "Usage"; a missing key falls back to the empty
        // default and yields 0.
        currentUsage=preferences.getString("Usage", "");
        if(currentUsage.equalsIgnoreCase("")){
            return 0;
        }
        else{
            // Any stored text that is not a plain integer makes parseInt throw a
            // NumberFormatException here.
            return Integer.parseInt(currentUsage);
        }
    }

    private void setupAds() {

        // The initialization callback is empty, so the ad request below is sent without waiting
        // for the SDK to finish initializing.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view comes from the layout set in onCreate, so setupAds must run after
        // setContentView.
        adView.loadAd(adRequest);

        // Both callbacks only defer to the default AdListener behaviour.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        int usage=getUsage();
        setupAds();

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        vowelsButton=findViewById(R.id.btnVowels);
        vowelsButton.setTypeface(tf);
        numbersButton=findViewById(R.id.btnNumbers);
        numbersButton.setTypeface(tf);
        aboutUsButton=findViewById(R.id.btnAboutUs);
        aboutUsButton.setTypeface(tf);
        titleButton=findViewById(R.id.btnTitle);
        titleButton.setTypeface(tf);

        vowelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The letters button opens ConsonantsActivity, and each button starts its screen
                // on top of this menu.
                Intent i = new Intent(getApplicationContext(), ConsonantsActivity.class);
                startActivity(i);
            }
        });

        numbersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getApplicationContext(), NumbersActivity.class);
                startActivity(i);
            }
        });

        aboutUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(getApplicationContext(), AboutUsActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy(){
        // The ad view is destroyed before the superclass teardown so that it releases its
        // resources while the activity still exists.
        adView.destroy();
        super.onDestroy();
    }
}
