/*
 * Shows the about screen by inflating its layout; it adds no other setup or behaviour.
 */
package com.dalvitix.learnenglishamerican;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
    }
}
