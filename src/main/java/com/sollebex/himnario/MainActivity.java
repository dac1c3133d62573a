/*
 * Entry screen. Its list comes from ListaValoresDatos.valores, and the tapped position decides
 * which activity starts. During creation it prepares the database helper, queues the
 * HimnarioSegundoPlano sync job and opens DBSingleton. When the alabanzas table has rows, it also
 * calls getAllEspeciales. Leaving needs two back presses within two seconds, and the options menu
 * opens the information screen.
 */
package com.sollebex.himnario;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.DataBaseHelperHimnario;
import com.sollebex.himnario.adaptadores.HimnarioSegundoPlano;
import com.sollebex.himnario.adaptadores.listas.RecyclerMainListAdapter;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.negocio.ListaValoresDatos;

public class MainActivity extends AppCompatActivity {



    private boolean cerrar_app = false;

    /**
     * Time in milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private long backPressedTime;
    private Toast backToast;
    DataBaseHelperHimnario myDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On its first call, getInstance copies the bundled database from assets if no usable file
        // exists. This runs before DBSingleton is opened further down.
        myDbHelper = DataBaseHelperHimnario.getInstance(this);

        RecyclerView rv = findViewById(R.id.recyclerPrincipal);

        RecyclerMainListAdapter adaptador = new RecyclerMainListAdapter(MainActivity.this, ListaValoresDatos.valores, new RecyclerMainListAdapter.onItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Positions 0 to 4 follow the order of the entries in
                    // ListaValoresDatos.valores. Any other position starts nothing.
                    if(position==0){
                        Intent intent= new Intent(getApplicationContext(), Buscador.class);
                        startActivity(intent);
                    }
                    else if(position==1){
                        Intent intent= new Intent(getApplicationContext(), ListadoLecturas.class);
                        startActivity(intent);
                    }
                    else if(position==2){
                        Intent intent= new Intent(getApplicationContext(), ListadoInfantil.class);
                        startActivity(intent);
                    }
                    else if(position==3){
                        Intent intent= new Intent(getApplicationContext(), ListadoFavoritos.class);
                        startActivity(intent);
                    }
                    else if(position==4){
                        Intent intent= new Intent(getApplicationContext(), Configuracion.class);
                        startActivity(intent);
                    }
                }
        });
        rv.setAdapter(adaptador);

        try{
            // Queues the background sync with an empty intent, which onHandleWork does not read.
            // Any exception is swallowed, so a failed enqueue does not stop the screen from
            // loading.
            HimnarioSegundoPlano.enqueueWork(this, new Intent());
        }catch(Exception ex){}

        DBSingleton dbSingleton = DBSingleton.getInstance(this);
        dbSingleton.open();

        // getAllEspeciales runs only when the table has rows, and the list it returns is not kept
        // here.
        if(dbSingleton.getAlabanzasCount()>0) {
            AlabanzasCrudSingleton crudAlabanza = new AlabanzasCrudSingleton(dbSingleton);
            crudAlabanza.getAllEspeciales();

        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores 10,000. A press at 11,500 gives 10,000 + 2,000 >
        // 11,500, so the toast is cancelled and the screen closes. A press at 12,500 instead shows
        // the toast again and restarts the window. backToast is always set by then, because the
        // else branch ran first.
        if(backPressedTime + 2000 > System.currentTimeMillis()){
            backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            backToast = Toast.makeText(getApplicationContext(), "Volver a pulsar para cerrar", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Only the toast branch reaches this line, since the exit branch returns.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        //Al escoger la opcion del menu
        int id = item.getItemId();

        // Only info_item is handled here. super still receives every item.
        if(id == R.id.info_item){
            Intent intentoActividad = new Intent(getApplicationContext(), informacion.class);
            startActivity(intentoActividad);
        }

        return super.onOptionsItemSelected(item);
    }
}
