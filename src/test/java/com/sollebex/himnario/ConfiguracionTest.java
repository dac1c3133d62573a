/*
 * Robolectric test of the settings screen, opened from row 4 of the main list. It changes the text
 * size with the seek bar, turns the video switch off and saves with the floating button. It then
 * checks the "datos" preferences and that a rebuilt MainActivity and AlabanzaView use them.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest extends HimnarioTestBase {

    @Test
    public void guardaTamanoYVideoYLasPantallasLosUsan() {
        pulsar(main.findViewById(R.id.recyclerPrincipal), 4);
        Configuracion conf = abrir(main, Configuracion.class);
        TextView lbl = conf.findViewById(R.id.lblTextSize);
        Switch video = conf.findViewById(R.id.switchVideo);
        // On first start the label shows "12" and video is on.
        assertEquals("12", lbl.getText().toString());
        assertTrue(video.isChecked());

        SeekBar seek = conf.findViewById(R.id.seekBarTextSize);
        // The label is expected to update from onStopTrackingTouch, so the listener is called
        // directly after setProgress, as the end of a drag would.
        seek.setProgress(20);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals("20", lbl.getText().toString());
        video.setChecked(false);
        conf.findViewById(R.id.fabConf).performClick();
        // Runs posted main-thread work so the save and its snackbar have happened before the
        // preferences are read.
        ShadowLooper.idleMainLooper();

        SharedPreferences datos = main.getSharedPreferences("datos", Context.MODE_PRIVATE);
        assertEquals("20", datos.getString("textsize", null));
        // The list subtitle size is derived from the chosen size: 20 is expected to store 14 under
        // "textsizelistitem".
        assertEquals(14f, Float.parseFloat(datos.getString("textsizelistitem", null)), 0.01f);
        assertFalse(datos.getBoolean("mostrar_video", true));
        assertEquals("Cambios guardados", texto(conf, com.google.android.material.R.id.snackbar_text));

        // Saving starts MainActivity, whose rebuilt first row must show its title at 20 and its
        // subtitle at 14.
        MainActivity inicio = abrir(conf, MainActivity.class);
        RecyclerView rv = inicio.findViewById(R.id.recyclerPrincipal);
        View fila = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(20f, ((TextView) fila.findViewById(R.id.main_list_item_textview)).getTextSize(), 0.01f);
        assertEquals(14f, ((TextView) fila.findViewById(R.id.main_list_item_textview_subtext)).getTextSize(), 0.01f);

        AlabanzaView vista = abrirAlabanza("1", null);
        assertEquals(20f, ((TextView) vista.findViewById(R.id.alabanzas_estrofa1)).getTextSize(), 0.01f);
        // Hymn 1 shows a player by default, but the saved switch now hides it.
        assertEquals(View.GONE, vista.findViewById(R.id.youtube_player_view).getVisibility());
    }
}
