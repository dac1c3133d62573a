/*
 * Manages the favoritas table, which links a song id and its type to a favorite entry, through the
 * shared DBSingleton handle. getAllFavoritos joins with alabanzas to attach titles. createFavorito
 * first asks isFavorito for the number of entries for that song and inserts only when it is zero.
 * deleteFavorito removes entries by song id.
 */
package com.sollebex.himnario.database.crud;

import android.database.Cursor;
import android.util.Log;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.modelos.Favoritos;

import java.util.ArrayList;
import java.util.List;

public class FavoritosCrudSingleton {
    DBSingleton _instancia;

    public FavoritosCrudSingleton(DBSingleton instancia) {
        this._instancia = instancia;
    }

    /**
     * The inner join drops any favorite whose id_alabanza has no matching song, so such rows never
     * appear in the list.
     */
    public List<Favoritos> getAllFavoritos() {
        List<Favoritos> listFavoritos = new ArrayList<Favoritos>();
        Cursor cursor = _instancia.db.rawQuery("select f._id_favorito, f.id_alabanza,f.id_tipo_alabanza,a.titulo_alabanza from favoritas f inner join alabanzas a on a._id_alabanza = f.id_alabanza", null);
        if (cursor.moveToFirst()) {
            do {
                Favoritos favorito = new Favoritos();
                favorito.set_id_favorito(cursor.getString(0));
                favorito.setId_alabanza(cursor.getString(1));
                favorito.setId_tipo_alabanza(cursor.getString(2));
                favorito.setTitulo_alabanza(cursor.getString(3));
                Log.i("Nombre: ", favorito.getTitulo_alabanza());
                listFavoritos.add(favorito);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listFavoritos;
    }
    public boolean createFavorito(Favoritos favorito){
        boolean resp=false;
        // _id_favorito is passed as null, which leaves its value to the table's definition.
        String SQL = "INSERT INTO favoritas (_id_favorito, id_alabanza, id_tipo_alabanza) VALUES(null,?,?)";
        // isFavorito returns the count as text: "0" for a new song lets the insert run, while "1"
        // for a song already saved makes this method return false without writing.
        int verificar = Integer.parseInt(isFavorito(favorito.getId_alabanza()));
        if(verificar == 0){
            _instancia.db.execSQL(SQL, new Object[]{
                    String.valueOf(favorito.getId_alabanza()),
                    String.valueOf(favorito.getId_tipo_alabanza())});
            resp=true;
            Log.i("Valor"," Se guardo");
        }
        return resp;
    }

    public boolean deleteFavorito(Favoritos favorito){
        // Matches on id_alabanza, so every favorite row for that song is removed, not a single
        // entry.
        String SQL = "DELETE FROM favoritas WHERE id_alabanza = ? ";
        _instancia.db.execSQL(SQL, new Object[]{String.valueOf(favorito.getId_alabanza())});
        return false;
    }

    /**
     * COUNT always yields exactly one row, so the loop reads a single value such as "0" or "2".
     */
    public String isFavorito(String id_cancion) {
        String sql = "SELECT COUNT(_id_favorito) FROM favoritas WHERE id_alabanza = ? ";
        Cursor cursor = _instancia.db.rawQuery(sql, new String[]{String.valueOf(id_cancion)});
        String respuesta = "";
        if (cursor.moveToFirst()) {
            do {
                respuesta = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        return respuesta;
    }
}
