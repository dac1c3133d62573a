/*
 * Reads antiphonal readings from lecturas_antifonales through the shared DBSingleton handle, which
 * must already be open. Both methods map columns 0 to 3 by position into id, title, opening text
 * and reading body, so the table's column order must not change.
 */
package com.sollebex.himnario.database.crud;

import android.database.Cursor;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.util.ArrayList;
import java.util.List;

public class LecturasCrud {

    DBSingleton _instancia;

    public LecturasCrud(DBSingleton instancia) {
        this._instancia = instancia;
    }

    /**
     * Returns the rows for one _id_lectura, with the id bound as a parameter; an unknown id gives
     * an empty list.
     */
    public List<LecturasAntifonales> getSingleLectura(String id_lectura) {
        List<LecturasAntifonales> lecturasAntifonales = new ArrayList<LecturasAntifonales>();
        String selectQuery = "SELECT * FROM lecturas_antifonales WHERE _id_lectura = ?";
        Cursor cursor = _instancia.db.rawQuery(selectQuery, new String[]{String.valueOf(id_lectura)});

        // moveToFirst is false when nothing matches, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                LecturasAntifonales lecturaAntifonal = new LecturasAntifonales();
                lecturaAntifonal.set_id_lectura(cursor.getString(0));
                lecturaAntifonal.setTitulo_lectura(cursor.getString(1));
                lecturaAntifonal.setTexto_inicial(cursor.getString(2));
                lecturaAntifonal.setLectura_antifonal(cursor.getString(3));
                lecturasAntifonales.add(lecturaAntifonal);
            } while (cursor.moveToNext());
        }
        return lecturasAntifonales;
    }

    /**
     * Returns every reading in cursor order with the same four fields; an empty table gives an
     * empty list.
     */
    public List<LecturasAntifonales> getAllLecturasAntifonales() {
        List<LecturasAntifonales> lecturasAntifonales = new ArrayList<LecturasAntifonales>();
        Cursor cursor = _instancia.db.rawQuery("SELECT * FROM lecturas_antifonales", null);

        if (cursor.moveToFirst()) {
            do {
                LecturasAntifonales lecturaAntifonal = new LecturasAntifonales();
                lecturaAntifonal.set_id_lectura(cursor.getString(0));
                lecturaAntifonal.setTitulo_lectura(cursor.getString(1));
                lecturaAntifonal.setTexto_inicial(cursor.getString(2));
                lecturaAntifonal.setLectura_antifonal(cursor.getString(3));
                lecturasAntifonales.add(lecturaAntifonal);
            } while (cursor.moveToNext());
        }
        return lecturasAntifonales;
    }
}
