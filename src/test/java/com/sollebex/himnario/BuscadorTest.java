/*
 * Robolectric test of Buscador, reached through the first row of the main list. Typing in the
 * search field filters the list by title or number, picking a result opens AlabanzaView for that
 * hymn, and back starts MainActivity.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuscadorTest extends HimnarioTestBase {

    @Test
    public void buscaPorTituloONumeroYAbreLaAlabanza() {
        pulsar(main.findViewById(R.id.recyclerPrincipal), 0);
        Buscador buscador = abrir(main, Buscador.class);
        RecyclerView rv = buscador.findViewById(R.id.recicladorBuscador);
        TextView txt = buscador.findViewById(R.id.txtbuscador);
        // With an empty query, all seven hymns are listed.
        assertEquals(7, rv.getAdapter().getItemCount());

        txt.setText("Castillo");
        assertEquals(1, rv.getAdapter().getItemCount());
        txt.setText("ninguna");
        // For "ninguna" the rendered rows are counted, so the list is laid out 800 px tall first;
        // zero children means no hymn matched.
        maquetar(rv, 800);
        assertEquals(0, rv.getChildCount());
        // "617" matches by number and yields one row, whose detail title is checked below.
        txt.setText("617");
        assertEquals(1, rv.getAdapter().getItemCount());

        pulsar(rv, 0);
        AlabanzaView vista = abrir(buscador, AlabanzaView.class);
        assertEquals("617 - Himno final de ejemplo", texto(vista, R.id.tituloDetalle));

        buscador.onBackPressed();
        abrir(buscador, MainActivity.class);
    }
}
