/*
 * Robolectric tests for the hymn detail screen, each starting from the MainActivity that
 * HimnarioTestBase opens with fresh singletons. A hymn is opened from an intent carrying
 * "id_alabanza" and an optional "procedencia". The tests then check the rendered texts, the
 * scroll-to-top button, the previous, next and search menu items, the back target chosen by
 * procedencia, and when the video player is shown. Preferences in "datos" are committed before a
 * screen is opened, because each assertion expects the screen to read them at setup.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlabanzaViewTest extends HimnarioTestBase {

    @Test
    public void muestraAlabanzaYNavega() {
        // The size is stored as a string and committed before abrirAlabanza, since the stanza's
        // text size is expected to follow it: "30" gives 30.
        main.getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putString("textsize", "30").commit();
        AlabanzaView vista = abrirAlabanza("2", null);
        assertEquals("2 - Castillo fuerte es nuestro Dios", texto(vista, R.id.tituloDetalle));
        assertEquals("Estrofa 3 del himno 2.", texto(vista, R.id.alabanzas_estrofa3));
        assertEquals("Coro del himno 2.", texto(vista, R.id.alabanzaS_coro1));
        assertEquals(30f, ((TextView) vista.findViewById(R.id.alabanzas_estrofa1)).getTextSize(), 0.01f);

        NestedScrollView nsv = vista.findViewById(R.id.scrollAlabanza);
        // Measures and lays out the scroll view 480 px wide and 100 px tall, so scrollTo has real
        // sizes to clamp against, and the next assertion shows it can move 200 px.
        maquetar(nsv, 100);
        nsv.scrollTo(0, 200);
        assertEquals(200, nsv.getScrollY());
        vista.findViewById(R.id.fabAlabanza).performClick();
        // Runs one second of queued main-looper work, so a deferred or animated scroll back to the
        // top finishes before the position is checked at 0.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, nsv.getScrollY());

        // A menu click only records the started activity, and abrir consumes it, so previous and
        // next are checked one at a time: from hymn 2, previous asks for id "1" and next asks for
        // "3".
        shadowOf(vista).clickMenuItem(R.id.action_anterior);
        assertEquals("1", abrir(vista, AlabanzaView.class).getIntent().getStringExtra("id_alabanza"));
        shadowOf(vista).clickMenuItem(R.id.action_siguiente);
        assertEquals("3", abrir(vista, AlabanzaView.class).getIntent().getStringExtra("id_alabanza"));
        shadowOf(vista).clickMenuItem(R.id.action_buscador);
        abrir(vista, Buscador.class);
    }

    @Test
    public void primeraYUltimaNoAbrenNada() {
        AlabanzaView primera = abrirAlabanza("1", null);
        shadowOf(primera).clickMenuItem(R.id.action_anterior);
        assertEquals("No hay más alabanzas, está es la primera", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(primera).getNextStartedActivity());

        // The test treats 617 as the last hymn id.
        AlabanzaView ultima = abrirAlabanza("617", null);
        shadowOf(ultima).clickMenuItem(R.id.action_siguiente);
        assertEquals("Esta es la última alabanza", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ultima).getNextStartedActivity());
    }

    @Test
    public void atrasVuelveSegunProcedencia() {
        AlabanzaView v = abrirAlabanza("1", "");
        v.onBackPressed();
        abrir(v, Buscador.class);
        v = abrirAlabanza("1", "favoritas");
        v.onBackPressed();
        abrir(v, ListadoFavoritos.class);
        v = abrirAlabanza("5", "infantil");
        v.onBackPressed();
        abrir(v, ListadoInfantil.class);
    }

    @Test
    public void videoSoloConIdPreferenciaYRed() {
        // A controller is kept, unlike in abrirAlabanza, so the same activity can be driven
        // through pause, stop, restart, start and resume below.
        ActivityController<AlabanzaView> controlador = Robolectric.buildActivity(AlabanzaView.class,
                new Intent(main, AlabanzaView.class).putExtra("id_alabanza", "1")).setup();
        AlabanzaView conVideo = controlador.get();
        assertEquals(View.VISIBLE, conVideo.findViewById(R.id.youtube_player_view).getVisibility());
        // Hymn 1 is expected to carry this video id, read straight from the activity's field.
        assertEquals("M7lc1UVf-VE", conVideo.videoId);
        // Tras pausar y volver, el reproductor conserva su vista web
        ViewGroup reproductor = (ViewGroup) ((ViewGroup) conVideo.findViewById(R.id.youtube_player_view)).getChildAt(0);
        // Counting the children of the player's first child before and after the lifecycle round
        // trip shows the player's views are neither cleared nor duplicated when the screen
        // returns.
        int vistas = reproductor.getChildCount();
        controlador.pause().stop().restart().start().resume();
        assertEquals(vistas, reproductor.getChildCount());

        // Hymn 2 is expected to have no video id, so its player is GONE even with the preference
        // left at its default.
        assertEquals(View.GONE, abrirAlabanza("2", null).findViewById(R.id.youtube_player_view).getVisibility());

        // With "mostrar_video" set false, hymn 1, which showed a player above, now hides it.
        main.getSharedPreferences("datos", Context.MODE_PRIVATE).edit().putBoolean("mostrar_video", false).commit();
        assertEquals(View.GONE, abrirAlabanza("1", null).findViewById(R.id.youtube_player_view).getVisibility());
    }
}
