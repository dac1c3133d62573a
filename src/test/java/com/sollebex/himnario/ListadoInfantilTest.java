/*
 * Robolectric test of the children's list opened from row 2 of the main screen. The list holds two
 * hymns, opening one marks the intent with procedencia "infantil", and back from the list starts
 * MainActivity.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListadoInfantilTest extends HimnarioTestBase {

    @Test
    public void listaSoloInfantilesYAbreConProcedencia() {
        pulsar(main.findViewById(R.id.recyclerPrincipal), 2);
        ListadoInfantil infantil = abrir(main, ListadoInfantil.class);
        RecyclerView rv = infantil.findViewById(R.id.recicladorInfantil);
        assertEquals(2, rv.getAdapter().getItemCount());

        // Row 1 is expected to be hymn 6.
        pulsar(rv, 1);
        AlabanzaView vista = abrir(infantil, AlabanzaView.class);
        assertEquals("infantil", vista.getIntent().getStringExtra("procedencia"));
        assertEquals("6 - Alabanza infantil de ejemplo", texto(vista, R.id.tituloDetalle));

        infantil.onBackPressed();
        abrir(infantil, MainActivity.class);
    }
}
