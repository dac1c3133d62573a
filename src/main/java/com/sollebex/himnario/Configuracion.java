/*
 * Edits two stored settings, the lyrics text size and whether videos are shown, in the "datos"
 * preferences. The seek bar position is copied into a label only when the user releases the thumb.
 * The floating button saves whatever the label and switch hold, then returns to MainActivity.
 */
package com.sollebex.himnario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class Configuracion extends AppCompatActivity {

    private GoogleApiClient client;
    private Switch switchVideo;
    private SeekBar seekBarTextSize = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        seekBarTextSize = findViewById(R.id.seekBarTextSize);
        final TextView lbl = findViewById(R.id.lblTextSize);
        switchVideo = findViewById(R.id.switchVideo);

        SharedPreferences preferences = getSharedPreferences("datos", Context.MODE_PRIVATE);
        switchVideo.setChecked(preferences.getBoolean("mostrar_video", true));
        // With nothing stored, the label and seek bar start at 12. The label, not the seek bar, is
        // the value that gets saved.
        lbl.setText(preferences.getString("textsize", "12"));
        // The stored size must be an integer string for this parse. Values written by saveConf
        // come from seek bar progress, so they are integers.
        seekBarTextSize.setProgress(Integer.parseInt(lbl.getText().toString()));

        seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the latest position while dragging. Only onStopTrackingTouch shows it in the
            // label, so the saved size is the position where the thumb was released.
            int progressChanged = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                lbl.setText(String.valueOf(progressChanged));
            }
        });

        FloatingActionButton fab = findViewById(R.id.fabConf);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveConf(lbl.getText().toString());
                Snackbar.make(view, "Cambios guardados", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }

    private void saveConf(String textSize) {
        // The size for list items is 70% of the lyrics size. For example, "20" gives 14.0, which
        // is stored as "14.0".
        Float textSizeListItem = Float.parseFloat(textSize) * 0.70f;

        SharedPreferences preferences = getSharedPreferences("datos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("textsize", textSize);
        editor.putString("textsizelistitem", textSizeListItem.toString());
        editor.putBoolean("mostrar_video", switchVideo.isChecked());
        // commit writes synchronously, so the screens started next read the new values.
        editor.commit();

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }
}
