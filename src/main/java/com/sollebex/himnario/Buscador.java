/*
 * Lets the user search hymns and open one. On start it lists the results of an empty query. After
 * that, every text change runs the query again and replaces the RecyclerView adapter. A tapped row
 * starts AlabanzaView with that row's id. The menu and the back key both return to MainActivity.
 */
package com.sollebex.himnario;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.listas.RecyclerSimpleListAdapter;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.modelos.Alabanzas;

import java.util.List;

public class Buscador extends AppCompatActivity {

    RecyclerView rv;
    TextView txtBuscador;
    List<Alabanzas> listado;
    DBSingleton dbSingleton;
    AlabanzasCrudSingleton crud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buscador);

        rv = findViewById(R.id.recicladorBuscador);
        txtBuscador = findViewById(R.id.txtbuscador);

        // Runs on every edit, so each keystroke sends one query with the full current text.
        txtBuscador.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IniciarBusqueda(txtBuscador.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dbSingleton = DBSingleton.getInstance(this);
        crud = new AlabanzasCrudSingleton(dbSingleton);
        // Needs dbSingleton and crud from the two lines above. Those must be created before the
        // first query.
        CargarBusqueda();
    }

    /**
     * Loads the list for the empty query. If that list is empty, no adapter is set and the
     * RecyclerView shows nothing.
     */
    public void CargarBusqueda() {
        listado = crud.buscar("");
        if (listado.size() > 0) {
            // The click callback sends only the id and no origin, so AlabanzaView takes "listado"
            // and its back key returns here.
            RecyclerSimpleListAdapter recyclerSimpleListAdapter = new RecyclerSimpleListAdapter(getApplicationContext(), listado, new RecyclerSimpleListAdapter.onItemClickListenerSimple() {
                @Override
                public void onItemClick(String id) {
                    Intent iDetalleAlabanza = new Intent(getApplicationContext(), AlabanzaView.class);
                    iDetalleAlabanza.putExtra("id_alabanza", id);
                    startActivity(iDetalleAlabanza);
                }
            });
            rv.setAdapter(recyclerSimpleListAdapter);
        }
    }

    public void IniciarBusqueda(String texto) {
        // A new adapter is built for each result set instead of updating the old one.
        listado = crud.buscar(texto);
        if (listado.size() > 0) {
            RecyclerSimpleListAdapter recyclerSimpleListAdapter = new RecyclerSimpleListAdapter(getApplicationContext(), listado, new RecyclerSimpleListAdapter.onItemClickListenerSimple() {
                @Override
                public void onItemClick(String id) {
                    Intent iAlabanza = new Intent(getApplicationContext(), AlabanzaView.class);
                    iAlabanza.putExtra("id_alabanza", id);
                    startActivity(iAlabanza);
                }
            });
            rv.setAdapter(recyclerSimpleListAdapter);
        } else {
            // Clearing the adapter removes the previous results when the new query finds nothing.
            // Without this line, stale rows would stay visible.
            rv.setAdapter(null);
        }
    }

    // region MENU TOOLBAR
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item id is never checked, so any menu item opens MainActivity.
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity instance.
        Intent iMain = new Intent(this, MainActivity.class);
        iMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(iMain);
        return super.onOptionsItemSelected(item);
    }

    //endregion

    @Override
    public void onBackPressed() {
        // The back key starts MainActivity instead of finishing this screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }
}
