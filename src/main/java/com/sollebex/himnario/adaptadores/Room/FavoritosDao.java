/*
 * Room data-access interface over the favorites table: it lists every row, looks up one row or
 * several rows by the _id_favorito key, and inserts or deletes single Favorito entities.
 */
package com.sollebex.himnario.adaptadores.Room;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

public interface FavoritosDao {
    String table_name = "favoritas";
    String param_id = "_id_favorito";


    @Query("SELECT * FROM " + table_name + ";")
    List<Favorito> getAll();

    @Query("SELECT * FROM " + table_name + " WHERE " + param_id + " = :id")
    Favorito findByID(String id);

    @Query("SELECT * FROM " + table_name + " WHERE " + param_id + " IN (:userIds)")
    List<Favorito> loadAllByIds(int[] userIds);

    @Insert
    void insertAll(Favorito favoritos);

    @Delete
    void delete(Favorito favoritos);
}
