/*
 * Robolectric test of favorites. From Buscador it opens hymn 2 and adds it with the favorite menu
 * item, checks that a second click does not add it again, and removes it through the snackbar
 * action. It then adds it back and finds it as the single row of ListadoFavoritos.
 * FavoritosCrudSingleton over DBSingleton reads the same database the screens write, and
 * isFavorito answers with the strings "1" or "0".
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.FavoritosCrudSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoritosTest extends HimnarioTestBase {

    /**
     * Snackbars are shown through the main looper, so pending work is run before the Material
     * snackbar text or action view is looked up by id.
     */
    private static TextView snackbar(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        return a.findViewById(id);
    }

    @Test
    public void agregaUnaVezEliminaYListaFavoritas() {
        pulsar(main.findViewById(R.id.recyclerPrincipal), 0);
        Buscador buscador = abrir(main, Buscador.class);
        // Row 1 of the unfiltered search list is hymn 2, as the isFavorito checks below assume.
        pulsar(buscador.findViewById(R.id.recicladorBuscador), 1);
        AlabanzaView vista = abrir(buscador, AlabanzaView.class);
        FavoritosCrudSingleton favoritos = new FavoritosCrudSingleton(DBSingleton.getInstance(main));

        shadowOf(vista).clickMenuItem(R.id.action_fav);
        assertEquals("1", favoritos.isFavorito("2"));
        assertEquals("Se añadió alabanza a favoritos",
                snackbar(vista, com.google.android.material.R.id.snackbar_text).getText().toString());
        // The action on the "added" snackbar opens ListadoFavoritos.
        snackbar(vista, com.google.android.material.R.id.snackbar_action).performClick();
        abrir(vista, ListadoFavoritos.class);

        // Clicking again on an existing favorite leaves it at "1" and offers "Eliminar" instead.
        shadowOf(vista).clickMenuItem(R.id.action_fav);
        assertEquals("1", favoritos.isFavorito("2"));
        TextView eliminar = snackbar(vista, com.google.android.material.R.id.snackbar_action);
        assertEquals("Eliminar", eliminar.getText().toString());
        eliminar.performClick();
        assertEquals("0", favoritos.isFavorito("2"));

        // Adds hymn 2 back, so the list opened from row 3 of the main screen holds exactly one
        // entry.
        shadowOf(vista).clickMenuItem(R.id.action_fav);
        pulsar(main.findViewById(R.id.recyclerPrincipal), 3);
        ListadoFavoritos lista = abrir(main, ListadoFavoritos.class);
        RecyclerView rv = lista.findViewById(R.id.recyclerFavoritos);
        assertEquals(1, rv.getAdapter().getItemCount());
        pulsar(rv, 0);
        AlabanzaView favorita = abrir(lista, AlabanzaView.class);
        // Opening a hymn from this list marks the intent with procedencia "favoritas", which
        // AlabanzaViewTest shows sends back to ListadoFavoritos.
        assertEquals("favoritas", favorita.getIntent().getStringExtra("procedencia"));
        assertEquals("2 - Castillo fuerte es nuestro Dios", texto(favorita, R.id.tituloDetalle));
    }
}
