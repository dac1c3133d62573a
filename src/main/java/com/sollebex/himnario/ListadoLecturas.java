/*
 * Lists every LecturasAntifonales record from LecturasCrud in a RecyclerView. Tapping a row starts
 * LecturasView with that reading's id.
 */
package com.sollebex.himnario;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.listas.RecyclerLecturasListAdapter;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.LecturasCrud;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.util.List;

public class ListadoLecturas extends AppCompatActivity {

    List<LecturasAntifonales> listado;
    RecyclerView rv;
    DBSingleton dbSingleton;
    LecturasCrud crud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_lecturas);

        // The crud object is built on the shared DBSingleton before CargarBusqueda queries it.
        dbSingleton = DBSingleton.getInstance(this);
        crud = new LecturasCrud(dbSingleton);

        rv = findViewById(R.id.recyclerLecturas);

        CargarBusqueda();
    }


    public void CargarBusqueda(){
        listado = crud.getAllLecturasAntifonales();
        // An empty result leaves the RecyclerView without an adapter, so the screen shows an empty
        // list.
        if(listado.size()>0){
            RecyclerLecturasListAdapter adaptador = new RecyclerLecturasListAdapter(getApplicationContext(), listado, new RecyclerLecturasListAdapter.onItemClickListenerLectura() {
                @Override
                public void onItemClick(String idLectura) {
                    Intent intent = new Intent(getApplicationContext(), LecturasView.class);
                    // Only the reading id is passed. Unlike ListadoInfantil, no origin extra is
                    // added.
                    intent.putExtra("id_lectura", idLectura);
                    startActivity(intent);
                }
            });
            rv.setAdapter(adaptador);
        }
    }


}
