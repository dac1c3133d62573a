/*
 * Background job that fetches the full praise list from the server through Retrofit, then merges
 * it into the local database. Server items with a new id are inserted, and items whose version
 * differs from the local copy are updated. If anything changed, one notification is posted that
 * opens MainActivity. The Retrofit call runs synchronously inside onHandleWork, with its callback
 * invoked by hand. The field lista carries the server result from that callback into
 * CompararDatos.
 */
package com.sollebex.himnario.adaptadores;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sollebex.himnario.MainActivity;
import com.sollebex.himnario.R;
import com.sollebex.himnario.api.API;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.interfaces.HimnarioService;
import com.sollebex.himnario.modelos.Alabanzas;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HimnarioSegundoPlano extends JobIntentService {


    /**
     * Every enqueueWork call uses this id, so all requests go to the same job.
     */
    public static final int JOB_ID = 1;
    /**
     * Set from the response body. It stays null when the server returns no body.
     */
    List<Alabanzas> lista = null;
    DBSingleton dbSingleton;

    public static void enqueueWork(Context context, Intent intent){
        enqueueWork(context, HimnarioSegundoPlano.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        ObtenerAlabanzasFromServidor();
    }


    //Se actualizan los datos nuevos
    private void CompararDatos(){
        Alabanzas alabanza;
        Alabanzas dato;
        int actualizados = 0;
        // Nothing is done when the server list is null or empty.
        if(lista!=null){
            if(lista.size()>0){
                dbSingleton = DBSingleton.getInstance(this);
                AlabanzasCrudSingleton crud = new AlabanzasCrudSingleton(dbSingleton);
                List<Alabanzas> listaLocal = crud.getAll();
                // When the local table is empty the loop is skipped, so nothing is inserted and
                // actualizados stays 0.
                if(listaLocal.size()>0){
                    Iterator<Alabanzas> iter = lista.iterator();
                    while(iter.hasNext()){
                        alabanza = iter.next();
                        //comprobar si existe localmente
                        dato = ExisteAlabanzaLocal(alabanza._id_alabanza, listaLocal);
                        if(dato!=null){
                            //Solo se actualiza si la version local es distinta a la del servidor
                            if(dato._id_alabanza.equals(alabanza._id_alabanza) && dato.version!=alabanza.version){
                                crud.updateAlabanza(alabanza);
                                actualizados++;
                            }
                        }
                        else{
                            crud.createAlabanza(alabanza);
                            actualizados++;
                        }
                    }
                }

                // One notification per run, however many rows changed.
                if(actualizados>0){
                    EnviarNotificaciones();
                }

                Log.d("CAMBIOS REALIZADOS:", String.valueOf(actualizados));
            }
        }
    }


    public void EnviarNotificaciones() {

        Intent intento = new Intent(this, MainActivity.class);
        // Together these flags make tapping the notification start MainActivity in a fresh task.
        intento.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent acciones =PendingIntent.getActivity(this,0, intento, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "1")
                .setSmallIcon(R.drawable.star)
                .setContentTitle("Alabanzas actualizadas")
                .setContentText("Se ha actualizado la biblioteca de alabanzas")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(acciones)
                .setAutoCancel(true);

        NotificationManagerCompat notifyC = NotificationManagerCompat.from(this);
        // The channel id "1" must match the one given to the builder. It is created just before
        // each notify.
        notifyC.createNotificationChannel(new NotificationChannelCompat.Builder("1", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Alabanzas").build());
        // A fixed notification id of 1 means each new notification replaces the previous one.
        notifyC.notify(1, mBuilder.build());

    }

    //Se comprueba si la alabanza existe de forma local
    public Alabanzas ExisteAlabanzaLocal(String id, List<Alabanzas> listaLocal){
        // Linear search. Each server item scans the whole local list, giving server count × local
        // count comparisons per run.
        for (Alabanzas a: listaLocal) {
            if(a.get_id_alabanza().equals(id)){
                return a;
            }
        }
        return null;
    }

    //Metodo para obtener el listado de alabanzas desde el servidor
    void ObtenerAlabanzasFromServidor() {

        Retrofit retrofit = API.GetAPI();
        HimnarioService service = retrofit.create(HimnarioService.class);
        Call<List<Alabanzas>> listadoAlabanzas = service.listadoAlabanzas();

        Callback<List<Alabanzas>> respuesta = new Callback<List<Alabanzas>>() {
            @Override
            public void onResponse(Call<List<Alabanzas>> call, Response<List<Alabanzas>> response) {
                // Retrofit gives a null body for unsuccessful responses, and CompararDatos then
                // does nothing. Exceptions raised during the merge are swallowed.
                lista = response.body();
                try{
                    CompararDatos();
                }catch (Exception ex){}
            }
            @Override
            public void onFailure(Call<List<Alabanzas>> call, Throwable t) {
                Log.d("Error con retrofit", "Sepa: "+t.getStackTrace());
            }
        };
        //La respuesta se espera aquí, para que el trabajo no termine antes de guardar los cambios
        try {
            // execute blocks the worker thread, so onHandleWork returns only after the merge
            // finishes. Network or parsing exceptions go to onFailure, which only logs them.
            respuesta.onResponse(listadoAlabanzas, listadoAlabanzas.execute());
        } catch (Exception e) {
            respuesta.onFailure(listadoAlabanzas, e);
        }

    }
}
