/*
 * Robolectric tests of the background hymn update. actualizar builds the HimnarioSegundoPlano
 * service and calls onHandleWork directly, so the update has finished when it returns. One test
 * serves a JSON file over HTTP on the port of API.BASE_URL and checks the notification, the logged
 * change count and the hymns the screens show. The other runs with nothing listening and expects
 * an error log and an unchanged database.
 */
package com.sollebex.himnario.adaptadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sollebex.himnario.AlabanzaView;
import com.sollebex.himnario.Buscador;
import com.sollebex.himnario.HimnarioTestBase;
import com.sollebex.himnario.R;
import com.sollebex.himnario.api.API;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.modelos.Alabanzas;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.nio.file.Paths;

import stubs.ServidorHimnario;

@RunWith(RobolectricTestRunner.class)
public class HimnarioSegundoPlanoTest extends HimnarioTestBase {

    /** Corre el trabajo como lo haría el sistema: al volver, la actualización ya terminó. */
    private void actualizar() {
        // onHandleWork runs on the test thread with an empty intent instead of going through the
        // job queue.
        Robolectric.buildService(HimnarioSegundoPlano.class).create().get().onHandleWork(new Intent());
    }

    @Test
    public void insertaNuevasYActualizaLasDeOtraVersion() throws Exception {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The server listens on loopback at the port taken from API.BASE_URL, so the app's
        // Retrofit client reaches it unchanged. It is stopped in finally so the port does not stay
        // bound for later tests.
        HttpServer servidor = ServidorHimnario.iniciar(URI.create(API.BASE_URL).getPort(), Paths.get("stubs/alabanzas.json"));
        try {
            actualizar();
        } finally {
            servidor.stop(0);
        }

        // One notification titled "Alabanzas actualizadas" is expected, channel "1" must exist,
        // and the "CAMBIOS REALIZADOS:" tag logs a count of 2.
        assertEquals(1, shadowOf(nm).size());
        assertEquals("Alabanzas actualizadas",
                shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(nm.getNotificationChannel("1"));
        assertEquals("2", ShadowLog.getLogsForTag("CAMBIOS REALIZADOS:").get(0).msg);

        // Buscador is built directly, without a prior intent, and the new hymn is found by typing
        // "nueva".
        Buscador buscador = Robolectric.buildActivity(Buscador.class).setup().get();
        ((TextView) buscador.findViewById(R.id.txtbuscador)).setText("nueva");
        pulsar(buscador.findViewById(R.id.recicladorBuscador), 0);
        assertEquals("Estrofa 1 del himno 7.", texto(abrir(buscador, AlabanzaView.class), R.id.alabanzas_estrofa1));
        // Hymn 3 is expected to carry the served text, while hymn 4 keeps its own.
        assertEquals("Estrofa 1 del himno 3, revisada.", texto(abrirAlabanza("3", null), R.id.alabanzas_estrofa1));
        assertEquals("Estrofa 1 del himno 4.", texto(abrirAlabanza("4", null), R.id.alabanzas_estrofa1));

        // After the update, createAlabanza is expected to return true for a hymn with only id "8"
        // set.
        Alabanzas otra = new Alabanzas();
        otra.set_id_alabanza("8");
        assertTrue(new AlabanzasCrudSingleton(DBSingleton.getInstance(main)).createAlabanza(otra));
    }

    @Test
    public void sinServidorNoCambiaNada() {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing listens on the API port here, so the request fails and is logged under "Error
        // con retrofit".
        actualizar();

        assertFalse(ShadowLog.getLogsForTag("Error con retrofit").isEmpty());
        assertEquals(0, shadowOf(nm).size());
        // The count stays at seven, the number the search list shows at startup.
        assertEquals(7, DBSingleton.getInstance(main).getAlabanzasCount());
        assertEquals("Estrofa 1 del himno 3.", texto(abrirAlabanza("3", null), R.id.alabanzas_estrofa1));
    }
}
