/*
 * Android activity that only inflates a static information layout when created, with no state,
 * input handling or data of its own.
 */
package com.sollebex.himnario;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class informacion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informacion);
    }
}
