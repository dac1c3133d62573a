package com.sollebex.himnario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.DataBaseHelperHimnario;
import com.sollebex.himnario.api.API;
import com.sollebex.himnario.database.DBSingleton;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Arranque común: singletons nuevos por prueba y MainActivity abierta primero, como en la app. */
public abstract class HimnarioTestBase {

    protected MainActivity main;

    @Before
    public void iniciarApp() {
        // These static singletons would keep one test's database, helper and Retrofit client for
        // the next. The field names must match the private fields exactly.
        ReflectionHelpers.setStaticField(DBSingleton.class, "instance", null);
        ReflectionHelpers.setStaticField(DataBaseHelperHimnario.class, "_instance", null);
        ReflectionHelpers.setStaticField(API.class, "retrofit", null);
        // JobIntentService keeps its enqueuers in a static map. Cleared so none carries over from
        // an earlier test.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // Las redes por defecto de Robolectric no tienen nombre de tipo: el host tiene una WIFI conectada.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected Wi-Fi network so the app sees a network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            // Every network that is not Wi-Fi is named MOBILE.
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Opened only after the resets, because MainActivity builds the database and schedules the
        // background job.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Abre la actividad que la anterior pidió, con su intent. */
    protected static <T extends Activity> T abrir(Activity desde, Class<T> clase) {
        // Takes the started intent off the queue, so each one can be opened once. With none
        // started, this fails with a NullPointerException.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        org.junit.Assert.assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Abre una alabanza como lo hacen las listas: con su id y, si la hay, su procedencia. */
    protected AlabanzaView abrirAlabanza(String id, String procedencia) {
        Intent intent = new Intent(main, AlabanzaView.class).putExtra("id_alabanza", id);
        if (procedencia != null) intent.putExtra("procedencia", procedencia);
        return Robolectric.buildActivity(AlabanzaView.class, intent).setup().get();
    }

    protected static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Mide y coloca una vista con 480 px de ancho y el alto dado. */
    protected static void maquetar(View v, int alto) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(alto, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, alto);
    }

    /** Pulsa la fila pos de una lista, desplazándola hasta ella si hace falta. */
    protected static void pulsar(RecyclerView rv, int pos) {
        // scrollToPosition only asks for the position. The 800 px layout binds the row, so the
        // view holder is not null.
        rv.scrollToPosition(pos);
        maquetar(rv, 800);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Runs the work the click posted, such as starting the next activity.
        ShadowLooper.idleMainLooper();
    }
}
