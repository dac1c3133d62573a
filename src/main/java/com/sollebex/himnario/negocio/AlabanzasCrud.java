/*
 * Reads and writes the SQLite tables alabanzas and lecturas_antifonales through the helper given
 * to the constructor. Each method gets a database from the helper, runs one statement and copies
 * each row into a new model object. The SELECT * reads copy by column position, so they assume
 * this column order: id, type, title, coro1, coro2, estrofa1 to estrofa11, version, video. No read
 * copies all eighteen columns, so callers receive objects with some fields null or version 0.
 * Writes go through ContentValues by column name and report success as a boolean.
 */
package com.sollebex.himnario.negocio;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sollebex.himnario.adaptadores.DataBaseHelperHimnario;
import com.sollebex.himnario.modelos.Alabanzas;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.util.ArrayList;
import java.util.List;

public class AlabanzasCrud {

    /**
     * Shared helper; each method asks it for a database on every call instead of keeping one open
     * in a field.
     */
    DataBaseHelperHimnario _instancia;

    public AlabanzasCrud(DataBaseHelperHimnario himnario){
        _instancia = himnario;
    }

    /**
     * Counts rows by selecting only the id column and taking the cursor's size; an empty table
     * gives 0.
     */
    public int getAlabanzasCount(){
        String query = "SELECT _id_alabanza FROM alabanzas";
        SQLiteDatabase db = _instancia.getReadableDatabase();
        Cursor cursor = db.rawQuery(query,null);
        int cantidad = cursor.getCount();
        cursor.close();

        return cantidad;
    }

    /**
     * Returns the rows with tipo_alabanza = 2, copying only id, type and title. With no matches it
     * returns an empty list, not null.
     */
    public List<Alabanzas> getAllEspeciales(){
        List<Alabanzas> listadoEspecial = new ArrayList<>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        String query = "SELECT * FROM alabanzas WHERE tipo_alabanza = 2";
        Cursor cursor = db.rawQuery(query,null);

        // moveToFirst returns false when there are no rows, which skips the do-while; without this
        // guard the first getString would run on an empty cursor.
        if(cursor.moveToFirst()){
            do {
                Alabanzas special = new Alabanzas();
                special.set_id_alabanza(cursor.getString(0));
                special.setTipo_alabanza(cursor.getString(1));
                special.setTitulo_alabanza(cursor.getString(2));
                listadoEspecial.add(special);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return listadoEspecial;
    }

    /**
     * Same shape as getAllEspeciales, but for tipo_alabanza = 3, again copying only id, type and
     * title.
     */
    public List<Alabanzas> getAllInfantil(){
        List<Alabanzas> listadoInfantil = new ArrayList<>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        String query = "SELECT * FROM alabanzas WHERE tipo_alabanza = 3";
        Cursor cursor = db.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do {
                Alabanzas infantil = new Alabanzas();
                infantil.set_id_alabanza(cursor.getString(0));
                infantil.setTipo_alabanza(cursor.getString(1));
                infantil.setTitulo_alabanza(cursor.getString(2));
                listadoInfantil.add(infantil);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listadoInfantil;
    }

    /**
     * Puts every field into ContentValues by column name, so unlike the reads it does not depend
     * on column order. A null field is stored as NULL, and version is always written because it is
     * a primitive.
     */
    public boolean createAlabanza(Alabanzas alabanzas){
        SQLiteDatabase db = _instancia.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("_id_alabanza",alabanzas.get_id_alabanza());
        cv.put("tipo_alabanza",alabanzas.getTipo_alabanza());
        cv.put("titulo_alabanza",alabanzas.getTitulo_alabanza());
        cv.put("coro1",alabanzas.getCoro1());
        cv.put("coro2",alabanzas.getCoro2());
        cv.put("estrofa1",alabanzas.getEstrofa1());
        cv.put("estrofa2",alabanzas.getEstrofa2());
        cv.put("estrofa3",alabanzas.getEstrofa3());
        cv.put("estrofa4",alabanzas.getEstrofa4());
        cv.put("estrofa5",alabanzas.getEstrofa5());
        cv.put("estrofa6",alabanzas.getEstrofa6());
        cv.put("estrofa7",alabanzas.getEstrofa7());
        cv.put("estrofa8",alabanzas.getEstrofa8());
        cv.put("estrofa9",alabanzas.getEstrofa9());
        cv.put("estrofa10",alabanzas.getEstrofa10());
        cv.put("estrofa11",alabanzas.getEstrofa11());
        cv.put("version",alabanzas.getVersion());
        cv.put("video",alabanzas.getVideo());
        long id = db.insert("alabanzas","''",cv);
        db.close();
        // insert devuelve el id de la fila nueva, o -1 si falla
        if(id != -1){
            Log.i("Valor"," Se guardo");
            return true;
        }else{
            return false;
        }
    }
    /**
     * Rewrites every column of the row whose _id_alabanza equals the object's id, including the id
     * column itself with the same value.
     */
    public boolean updateAlabanza(Alabanzas alabanzas){
        SQLiteDatabase db = _instancia.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("_id_alabanza",alabanzas.get_id_alabanza());
        cv.put("tipo_alabanza",alabanzas.getTipo_alabanza());
        cv.put("titulo_alabanza",alabanzas.getTitulo_alabanza());
        cv.put("coro1",alabanzas.getCoro1());
        cv.put("coro2",alabanzas.getCoro2());
        cv.put("estrofa1",alabanzas.getEstrofa1());
        cv.put("estrofa2",alabanzas.getEstrofa2());
        cv.put("estrofa3",alabanzas.getEstrofa3());
        cv.put("estrofa4",alabanzas.getEstrofa4());
        cv.put("estrofa5",alabanzas.getEstrofa5());
        cv.put("estrofa6",alabanzas.getEstrofa6());
        cv.put("estrofa7",alabanzas.getEstrofa7());
        cv.put("estrofa8",alabanzas.getEstrofa8());
        cv.put("estrofa9",alabanzas.getEstrofa9());
        cv.put("estrofa10",alabanzas.getEstrofa10());
        cv.put("estrofa11",alabanzas.getEstrofa11());
        cv.put("version",alabanzas.getVersion());
        cv.put("video",alabanzas.getVideo());
        // update returns the number of rows changed. The method reports success only when that
        // number is exactly 1, so an unknown id (0 rows) gives false, and so would an id matched
        // by several rows.
        long id = db.update("alabanzas",cv,"_id_alabanza=?",new String[] {String.valueOf(alabanzas.get_id_alabanza())});
        db.close();
        if(id == 1){
            Log.i("Valor"," Se guardo");
            return true;
        }else{
            return false;
        }
    }

    //Metodos para obtener los datos
    public List<Alabanzas> getAllAlabanzasTipo1(){
        // Returns the rows with tipo_alabanza = 1, copying id, type, title, both choruses and
        // estrofa1 (columns 0 to 5). Later verses, version and video stay unset.
        List<Alabanzas> listado = new ArrayList<>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        String query = "SELECT * FROM alabanzas WHERE tipo_alabanza = 1";
        Cursor cursor = db.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do {
                Alabanzas alabanza = new Alabanzas();
                alabanza.set_id_alabanza(cursor.getString(0));
                alabanza.setTipo_alabanza(cursor.getString(1));
                alabanza.setTitulo_alabanza(cursor.getString(2));
                alabanza.setCoro1(cursor.getString(3));
                alabanza.setCoro2(cursor.getString(4));
                alabanza.setEstrofa1(cursor.getString(5));
                listado.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listado;
    }

    /**
     * Copies columns 0 to 16 of every row, so version is read with getInt from column 16 but
     * video, column 17, stays null.
     */
    public List<Alabanzas> getAll(){
        List<Alabanzas> listadoList = new ArrayList<Alabanzas>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        String query = "SELECT * FROM alabanzas;";
        Cursor cursor = db.rawQuery(query,null);

        if(cursor.moveToFirst()){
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
                listadoList.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listadoList;
    }

    /**
     * Binds the id as a query argument instead of building it into the SQL. The list has one
     * element per matching row and is empty when nothing matches.
     */
    public List<LecturasAntifonales> getSingleLectura(String id){
        List<LecturasAntifonales> singleListado = new ArrayList<>();
        String _query = "SELECT * FROM lecturas_antifonales WHERE _id_lectura = ?";
        SQLiteDatabase db = _instancia.getWritableDatabase();
        Cursor cursor = db.rawQuery(_query,new String[] {String.valueOf(id)});

        if(cursor.moveToFirst()){
            do {
                LecturasAntifonales lecturasAntifonales = new LecturasAntifonales();
                lecturasAntifonales.set_id_lectura(cursor.getString(0));
                lecturasAntifonales.setTitulo_lectura(cursor.getString(1));
                lecturasAntifonales.setTexto_inicial(cursor.getString(2));
                lecturasAntifonales.setLectura_antifonal(cursor.getString(3));
                singleListado.add(lecturasAntifonales);
            }while (cursor.moveToNext());
        }

        return singleListado;
    }

    /**
     * Loads every reading, copying columns 0 to 3 into the four model fields in their declared
     * order.
     */
    public List<LecturasAntifonales> getAllLecturasAntifonales(){
        List<LecturasAntifonales> listadoLecturasAntifonales = new ArrayList<>();
        SQLiteDatabase db = _instancia.getWritableDatabase();
        String _query = "SELECT * FROM lecturas_antifonales";
        Cursor cursor = db.rawQuery(_query,null);

        if(cursor.moveToFirst()){
            do{
                LecturasAntifonales lectura = new LecturasAntifonales();
                lectura.set_id_lectura(cursor.getString(0));
                lectura.setTitulo_lectura(cursor.getString(1));
                lectura.setTexto_inicial(cursor.getString(2));
                lectura.setLectura_antifonal(cursor.getString(3));
                listadoLecturasAntifonales.add(lectura);
            }while (cursor.moveToNext());
        }
        return listadoLecturasAntifonales;
    }
    /**
     * Finds titles that contain the argument: it is wrapped in % on both sides and bound to LIKE,
     * so "paz" becomes "%paz%". A % or _ inside the argument also acts as a wildcard, and an empty
     * string matches every row. Only columns 0 to 10 are copied, ending at estrofa6.
     */
    public List<Alabanzas> buscar(String titulo_alabanza){
        List<Alabanzas> listTemp = new ArrayList<Alabanzas>();

        String query = "SELECT * FROM alabanzas WHERE titulo_alabanza LIKE ?";

        SQLiteDatabase db = _instancia.getWritableDatabase();

        // String concatenation turns a null argument into the text "%null%", so null searches for
        // that literal word rather than failing.
        Cursor cursor = db.rawQuery(query,new String[] {"%" + titulo_alabanza + "%"});

        if(cursor.moveToFirst()){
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
                listTemp.add(alabanza);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listTemp;
    }

    /**
     * Looks up rows by id and copies every lyric column, 0 to 15, while leaving version and video
     * unset.
     */
    public List<Alabanzas> getSingleEspecial(String cod){
        List<Alabanzas> alabanzasList = new ArrayList<>();
        String query = "SELECT * FROM alabanzas WHERE _id_alabanza = ?";
        SQLiteDatabase db = _instancia.getWritableDatabase();

        Cursor cursor = db.rawQuery(query,new String[] {String.valueOf(cod)});

        if(cursor.moveToFirst()){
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
                alabanzasList.add(alabanza);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return  alabanzasList;
    }

    /**
     * Same lookup as getSingleEspecial, but it copies columns only up to estrofa6 and then reads
     * video. Estrofa7 to estrofa11 and version stay unset.
     */
    public List<Alabanzas> getSingleCanto(String cod){
        List<Alabanzas> alabanzasList = new ArrayList<>();
        String query = "SELECT * FROM alabanzas WHERE _id_alabanza = ?";
        SQLiteDatabase db = _instancia.getWritableDatabase();

        Cursor cursor = db.rawQuery(query,new String[] {String.valueOf(cod)});

        if(cursor.moveToFirst()){
            do{
                Alabanzas alabanzas = new Alabanzas();
                alabanzas.set_id_alabanza(cursor.getString(0));
                alabanzas.setTipo_alabanza(cursor.getString(1));
                alabanzas.setTitulo_alabanza(cursor.getString(2));
                alabanzas.setCoro1(cursor.getString(3));
                alabanzas.setCoro2(cursor.getString(4));
                alabanzas.setEstrofa1(cursor.getString(5));
                alabanzas.setEstrofa2(cursor.getString(6));
                alabanzas.setEstrofa3(cursor.getString(7));
                alabanzas.setEstrofa4(cursor.getString(8));
                alabanzas.setEstrofa5(cursor.getString(9));
                alabanzas.setEstrofa6(cursor.getString(10));
                // Index 17 assumes video is the column directly after version.
                alabanzas.setVideo(cursor.getString(17));
                alabanzasList.add(alabanzas);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return alabanzasList;
    }

}
