/*
 * Reads and writes the alabanzas table through the shared handle of a DBSingleton, which must
 * already be opened. Each query method walks a cursor and maps columns by position into Alabanzas
 * objects, filling only as many fields as that method needs, so the table's column order is part
 * of the contract. createAlabanza and updateAlabanza build the same ContentValues from every model
 * field and report success as a boolean.
 */
package com.sollebex.himnario.database.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.modelos.Alabanzas;

import java.util.ArrayList;
import java.util.List;

public class AlabanzasCrudSingleton {
        /**
         * Shared gateway whose db field every query here uses; this class never opens or closes
         * it.
         */
        DBSingleton _instancia;

    public AlabanzasCrudSingleton(DBSingleton _instancia) {
        this._instancia = _instancia;
    }

    /**
     * Gives the same count as DBSingleton.getAlabanzasCount: the number of rows in a cursor over
     * all ids.
     */
    public int getAlabanzasCount() {
        Cursor cursor = _instancia.db.rawQuery("SELECT _id_alabanza FROM alabanzas", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns songs with tipo_alabanza 2, filling only id, type and title from columns 0 to 2; an
     * empty table or no match gives an empty list.
     */
    public List<Alabanzas> getAllEspeciales() {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        Cursor cursor = _instancia.db.rawQuery("SELECT * FROM alabanzas WHERE tipo_alabanza = 2", null);
        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }

    /**
     * Works like getAllEspeciales but selects tipo_alabanza 3, with the same three columns filled.
     */
    public List<Alabanzas> getAllInfantil() {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        Cursor cursor = _instancia.db.rawQuery("SELECT * FROM alabanzas WHERE tipo_alabanza = 3", null);
        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        return listAlabanzas;
    }

    /**
     * Inserts a full row, including the caller-chosen _id_alabanza, and returns true when
     * SQLiteDatabase.insert yields a row id rather than -1, which it returns when the insert
     * fails, for example on a constraint conflict.
     */
    public boolean createAlabanza(Alabanzas alabanza) {
        ContentValues values = new ContentValues();
        values.put("_id_alabanza", alabanza.get_id_alabanza());
        values.put("tipo_alabanza", alabanza.getTipo_alabanza());
        values.put("titulo_alabanza", alabanza.getTitulo_alabanza());
        values.put("coro1", alabanza.getCoro1());
        values.put("coro2", alabanza.getCoro2());
        values.put("estrofa1", alabanza.getEstrofa1());
        values.put("estrofa2", alabanza.getEstrofa2());
        values.put("estrofa3", alabanza.getEstrofa3());
        values.put("estrofa4", alabanza.getEstrofa4());
        values.put("estrofa5", alabanza.getEstrofa5());
        values.put("estrofa6", alabanza.getEstrofa6());
        values.put("estrofa7", alabanza.getEstrofa7());
        values.put("estrofa8", alabanza.getEstrofa8());
        values.put("estrofa9", alabanza.getEstrofa9());
        values.put("estrofa10", alabanza.getEstrofa10());
        values.put("estrofa11", alabanza.getEstrofa11());
        values.put("version", alabanza.getVersion());
        values.put("video", alabanza.getVideo());

        boolean resp;
        long valor = _instancia.db.insert("alabanzas", "''", values);
        if (valor != -1) {
            resp = true;
            Log.i("Valor", " Se guardo");
        } else {
            resp = false;
        }

        return resp;
    }

    /**
     * Overwrites every column of the row whose _id_alabanza matches the model's id, writing the id
     * itself back with the same value.
     */
    public boolean updateAlabanza(Alabanzas alabanza) {
        ContentValues values = new ContentValues();
        values.put("_id_alabanza", alabanza.get_id_alabanza());
        values.put("tipo_alabanza", alabanza.getTipo_alabanza());
        values.put("titulo_alabanza", alabanza.getTitulo_alabanza());
        values.put("coro1", alabanza.getCoro1());
        values.put("coro2", alabanza.getCoro2());
        values.put("estrofa1", alabanza.getEstrofa1());
        values.put("estrofa2", alabanza.getEstrofa2());
        values.put("estrofa3", alabanza.getEstrofa3());
        values.put("estrofa4", alabanza.getEstrofa4());
        values.put("estrofa5", alabanza.getEstrofa5());
        values.put("estrofa6", alabanza.getEstrofa6());
        values.put("estrofa7", alabanza.getEstrofa7());
        values.put("estrofa8", alabanza.getEstrofa8());
        values.put("estrofa9", alabanza.getEstrofa9());
        values.put("estrofa10", alabanza.getEstrofa10());
        values.put("estrofa11", alabanza.getEstrofa11());
        values.put("version", alabanza.getVersion());
        values.put("video", alabanza.getVideo());

        boolean resp;
        // The id is bound as a parameter for the where clause rather than concatenated into the
        // SQL text.
        String[] campo = new String[]{String.valueOf(alabanza.get_id_alabanza())};
        long valor = _instancia.db.update("alabanzas", values, "_id_alabanza=?", campo);
        // update returns the number of rows changed: 0 when no row has that id, which gives false,
        // and exactly 1, which gives true.
        if (valor == 1) {
            resp = true;
            Log.i("Valor", " Se guardo");
        } else {
            resp = false;
        }


        return resp;
    }

    /**
     * Returns tipo_alabanza 1 songs with id, type, title, both choruses and the first verse from
     * columns 0 to 5; later verses stay unset.
     */
    public List<Alabanzas> getAllAlabanzasTipo1() {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        Cursor cursor = _instancia.db.rawQuery("SELECT * FROM alabanzas WHERE tipo_alabanza = 1", null);

        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }

    /**
     * Loads every row with columns 0 through 16: id, type, title, two choruses, eleven verses, and
     * version read as an int; video is not read.
     */
    public List<Alabanzas> getAll() {

        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        Cursor cursor = _instancia.db.rawQuery("SELECT * FROM alabanzas;", null);

        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                alabanza.setEstrofa2(cursor.getString(6));
                alabanza.setEstrofa3(cursor.getString(7));
                alabanza.setEstrofa4(cursor.getString(8));
                alabanza.setEstrofa5(cursor.getString(9));
                alabanza.setEstrofa6(cursor.getString(10));
                alabanza.setEstrofa7(cursor.getString(11));
                alabanza.setEstrofa8(cursor.getString(12));
                alabanza.setEstrofa9(cursor.getString(13));
                alabanza.setEstrofa10(cursor.getString(14));
                alabanza.setEstrofa11(cursor.getString(15));
                alabanza.setVersion(cursor.getInt(16));

                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }

    /**
     * Finds songs whose title contains the text anywhere: buscar "luz" binds "%luz%", which
     * matches a title such as "La luz del mundo". Because the text is bound, quotes in it cannot
     * change the query, but % and _ typed in it still act as LIKE wildcards. SQLite's LIKE ignores
     * case for ASCII letters by default.
     */
    public List<Alabanzas> buscar(String buscar) {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        String selectQuery = "SELECT * FROM alabanzas WHERE titulo_alabanza LIKE ?";

        Cursor cursor = _instancia.db.rawQuery(selectQuery, new String[]{"%" + buscar + "%"});
        // Only columns 0 to 10 are mapped, which stops at the sixth verse.
        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                alabanza.setEstrofa2(cursor.getString(6));
                alabanza.setEstrofa3(cursor.getString(7));
                alabanza.setEstrofa4(cursor.getString(8));
                alabanza.setEstrofa5(cursor.getString(9));
                alabanza.setEstrofa6(cursor.getString(10));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }

    /**
     * Looks up one song by id and maps columns 0 to 15, through the eleventh verse. The list is
     * empty when no row has that id, and it holds several entries only if ids repeat.
     */
    public List<Alabanzas> getSingleEspecial(String id_cancion) {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        String selectQuery = "SELECT * FROM alabanzas WHERE _id_alabanza = ?";
        Cursor cursor = _instancia.db.rawQuery(selectQuery, new String[]{String.valueOf(id_cancion)});

        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                alabanza.setEstrofa2(cursor.getString(6));
                alabanza.setEstrofa3(cursor.getString(7));
                alabanza.setEstrofa4(cursor.getString(8));
                alabanza.setEstrofa5(cursor.getString(9));
                alabanza.setEstrofa6(cursor.getString(10));
                alabanza.setEstrofa7(cursor.getString(11));
                alabanza.setEstrofa8(cursor.getString(12));
                alabanza.setEstrofa9(cursor.getString(13));
                alabanza.setEstrofa10(cursor.getString(14));
                alabanza.setEstrofa11(cursor.getString(15));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }

    /**
     * Runs the same lookup as getSingleEspecial but maps only up to the sixth verse. It also reads
     * video from column 17, the position after version at 16 used by getAll.
     */
    public List<Alabanzas> getSingleCanto(String id_cancion) {
        List<Alabanzas> listAlabanzas = new ArrayList<Alabanzas>();
        String selectQuery = "SELECT * FROM alabanzas WHERE _id_alabanza = ?";
        Cursor cursor = _instancia.db.rawQuery(selectQuery, new String[]{String.valueOf(id_cancion)});

        if (cursor.moveToFirst()) {
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                alabanza.setEstrofa2(cursor.getString(6));
                alabanza.setEstrofa3(cursor.getString(7));
                alabanza.setEstrofa4(cursor.getString(8));
                alabanza.setEstrofa5(cursor.getString(9));
                alabanza.setEstrofa6(cursor.getString(10));
                alabanza.setVideo(cursor.getString(17));
                listAlabanzas.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAlabanzas;
    }


}
