/*
 * Robolectric tests of the start screen. They check its five-row menu, the single background job
 * it schedules, rows 0 and 4 opening Buscador and Configuracion, and the info menu item. They also
 * check that a first back press only warns with a toast.
 */
package com.sollebex.himnario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends HimnarioTestBase {

    @Test
    public void inicioMuestraMenuYAbrePantallas() {
        RecyclerView rv = main.findViewById(R.id.recyclerPrincipal);
        assertEquals(5, rv.getAdapter().getItemCount());
        JobScheduler js = (JobScheduler) main.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Exactly one pending job is expected after startup.
        assertEquals(1, js.getAllPendingJobs().size());

        pulsar(rv, 0);
        // findViewById on the activity returns the first matching view, which is row 0's subtext
        // once pulsar has laid the list out.
        assertEquals("Buscar por título o número", texto(main, R.id.main_list_item_textview_subtext));
        abrir(main, Buscador.class);
        pulsar(rv, 4);
        abrir(main, Configuracion.class);

        // The first back press only shows the toast and leaves the activity running.
        main.onBackPressed();
        assertEquals("Volver a pulsar para cerrar", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void menuInfoAbreInformacion() {
        shadowOf(main).clickMenuItem(R.id.info_item);
        abrir(main, informacion.class);
    }
}
