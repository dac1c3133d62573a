/*
 * Builds the favourites list by joining favoritas with alabanzas, so each entry carries the title
 * from the current song row. An inner join drops any favourite whose id_alabanza has no matching
 * alabanzas row. Rows are copied by position into Favoritos objects, and the cursor and database
 * are closed before the list is returned.
 */
package com.sollebex.himnario.negocio;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sollebex.himnario.adaptadores.DataBaseHelperHimnario;
import com.sollebex.himnario.modelos.Favoritos;

import java.util.ArrayList;
import java.util.List;

public class FavoritosCrud {
    DataBaseHelperHimnario _instancia;

    public FavoritosCrud(DataBaseHelperHimnario himnario){
        _instancia = himnario;
    }

    public List<Favoritos> getAllFavoritos(){
        //Preparando el array
        List<Favoritos> listado = new ArrayList<>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        // The explicit column list fixes positions 0 to 3 no matter how either table is laid out,
        // unlike the SELECT * reads in AlabanzasCrud.
        String query = "select f._id_favorito, f.id_alabanza,f.id_tipo_alabanza,a.titulo_alabanza from favoritas f inner join alabanzas a on a._id_alabanza = f.id_alabanza";
        Cursor cursor = db.rawQuery(query,null);
        //Hay q iterar sobre los valores obtenidos de la consulta
        if(cursor.moveToFirst()){
            do {
                Favoritos favoritos = new Favoritos();
                favoritos.set_id_favorito(cursor.getString(0));
                favoritos.setId_alabanza(cursor.getString(1));
                favoritos.setId_tipo_alabanza(cursor.getString(2));
                favoritos.setTitulo_alabanza(cursor.getString(3));
                // Logs each joined title under the tag "Nombre: " as it is read.
                Log.i("Nombre: ",favoritos.getTitulo_alabanza());
                listado.add(favoritos);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed only after the cursor, because the cursor reads from it.
        db.close();
        return listado;
    }
}
