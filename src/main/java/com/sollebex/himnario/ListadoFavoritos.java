/*
 * Lists the stored favorites in a RecyclerView. Tapping one opens AlabanzaView with that hymn's id
 * and the origin "favoritas", so the back key there returns to this list.
 */
package com.sollebex.himnario;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.adaptadores.listas.RecyclerFavoritasListAdapter;
import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.FavoritosCrudSingleton;
import com.sollebex.himnario.modelos.Favoritos;

import java.util.List;

public class ListadoFavoritos extends AppCompatActivity {

    RecyclerView rv;
    List<Favoritos> listado;
    DBSingleton dbSingleton;
    FavoritosCrudSingleton favCrud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoritos);

        dbSingleton = DBSingleton.getInstance(this);
        favCrud = new FavoritosCrudSingleton(dbSingleton);

        rv = findViewById(R.id.recyclerFavoritos);
        CargarBusqueda();
    }

    public void CargarBusqueda() {
        // The list is read once in onCreate. Changes made on other screens show up only when this
        // activity is created again.
        listado = favCrud.getAllFavoritos();

        // An empty list sets no adapter, so the screen shows an empty RecyclerView.
        if (listado.size() > 0) {
            RecyclerFavoritasListAdapter recyclerFavoritasListAdapter = new RecyclerFavoritasListAdapter(getApplicationContext(), listado, new RecyclerFavoritasListAdapter.onItemClickListenerFavoritas() {
                @Override
                public void onItemClick(String id_alabanza) {
                    Intent iDetalleAlabanza = new Intent(getApplicationContext(), AlabanzaView.class);
                    iDetalleAlabanza.putExtra("id_alabanza", id_alabanza);
                    // This origin value is what AlabanzaView.onBackPressed matches to come back to
                    // this screen.
                    iDetalleAlabanza.putExtra("procedencia", "favoritas");
                    startActivity(iDetalleAlabanza);
                }
            });
            rv.setAdapter(recyclerFavoritasListAdapter);
        }
    }
}
