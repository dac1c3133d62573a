/*
 * Robolectric test of readings. Row 1 of the main list opens ListadoLecturas with two entries, and
 * row 1 there opens LecturasView. The test checks its title, citation and HTML body, and a font
 * size taken from the "textsize" preference.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LecturasTest extends HimnarioTestBase {

    @Test
    public void listaLecturasYMuestraLaElegida() {
        // Committed before the screens are built, so LecturasView is expected to use 25 as the
        // WebView's default font size.
        main.getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putString("textsize", "25").commit();
        pulsar(main.findViewById(R.id.recyclerPrincipal), 1);
        ListadoLecturas listado = abrir(main, ListadoLecturas.class);
        RecyclerView rv = listado.findViewById(R.id.recyclerLecturas);
        assertEquals(2, rv.getAdapter().getItemCount());

        pulsar(rv, 1);
        LecturasView lectura = abrir(listado, LecturasView.class);
        assertEquals("Salmo 100", texto(lectura, R.id.tituloDetalleLecturas));
        assertEquals("Salmo 100:1-3", texto(lectura, R.id.citaDetalleLecturas));
        WebView web = lectura.findViewById(R.id.web);
        // The body is loaded with loadDataWithBaseURL, so the shadow's last loaded data is
        // searched for a line of the psalm.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Cantad alegres a Dios"));
        assertEquals(25, web.getSettings().getDefaultFontSize());
    }
}
