/*
 * Loads the Alabanzas returned by getAllInfantil into a RecyclerView and, when a row is tapped,
 * starts AlabanzaView with that row's id and the origin tag "infantil". The back button starts
 * MainActivity instead of closing this screen.
 */
package com.sollebex.himnario;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.listas.RecyclerSimpleListAdapter;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.modelos.Alabanzas;

import java.util.List;

public class ListadoInfantil extends AppCompatActivity {

    RecyclerView rv;
    List<Alabanzas> listado;
    DBSingleton dbSingleton;
    AlabanzasCrudSingleton crud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_infantil);

        rv = findViewById(R.id.recicladorInfantil);

        // AlabanzasCrudSingleton is built on the shared DBSingleton, so both must exist before
        // CargarBusqueda runs.
        dbSingleton = DBSingleton.getInstance(this);
        crud = new AlabanzasCrudSingleton(dbSingleton);

        CargarBusqueda();
    }

    public void CargarBusqueda(){
        listado = crud.getAllInfantil();
        // With an empty result no adapter is attached, and the RecyclerView shows nothing.
        if(listado.size()>0){
            RecyclerSimpleListAdapter adaptador = new RecyclerSimpleListAdapter(getApplicationContext(), listado, new RecyclerSimpleListAdapter.onItemClickListenerSimple() {
                @Override
                public void onItemClick(String idAlabanza) {

                    Intent intent = new Intent(getApplicationContext(), AlabanzaView.class);
                    intent.putExtra("id_alabanza", idAlabanza);
                    // The opened screen receives two extras, the id and the origin tag.
                    intent.putExtra("procedencia", "infantil");
                    startActivity(intent);
                }
            });
            rv.setAdapter(adaptador);
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and does not call super, so this activity is not finished and
        // stays in the back stack.
        Intent inicio = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(inicio);
    }
}
