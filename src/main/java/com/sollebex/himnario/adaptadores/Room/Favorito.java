package com.sollebex.himnario.adaptadores.Room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Clase modelo para representar una tabla en la base de datos de alabanzas favoritas
 * Contiene los datos necesarios para crear la tabla en la base de datos de favoritos
 * junto con sus diferentes tipos de datos
 *
 * @see androidx.room.ColumnInfo
 * @see androidx.room.Entity
 * @see androidx.room.PrimaryKey
 */
@Entity
public class Favorito {

    /**
     * se recomienda que los nombres de las variables sean el mismo del nombre de las columnas de las tablas remotas
     */
    @ColumnInfo(name = "id_alabanza")
    public int id_alabanza;
    /**
     * Kept as text, unlike id_alabanza, which is an int.
     */
    @ColumnInfo(name = "id_tipo_alabanza")
    public String id_tipo_alabanza;
    @ColumnInfo(name = "titulo_alabanza")
    public String titulo_alabanza;

    @PrimaryKey
    public int _id_favorito;

}
