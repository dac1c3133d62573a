/*
 * Singleton SQLiteOpenHelper around a prebuilt SQLite file shipped in assets. getInstance sets
 * DB_PATH, creates the helper and checks the file at that path. If the file cannot be opened and
 * queried, it creates the databases folder via getReadableDatabase and copies the asset there byte
 * by byte. onCreate and onUpgrade are empty, so every table comes from the copied file. The
 * remaining methods read antiphonal readings and insert, delete or count favourites, each getting
 * the database from the helper.
 */
package com.sollebex.himnario.adaptadores;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sollebex.himnario.modelos.Favoritos;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelperHimnario extends SQLiteOpenHelper{
    /**
     * The same name is used for the asset and for the file written under DB_PATH.
     */
    private static String DB_NAME  = "himnario_db.sqlite"; //nombre del fichero sqlite
    /**
     * checkDatabase and copyDatabase build their paths from this value, so they work only after
     * getInstance has set it.
     */
    private static String DB_PATH = ""; //Se inicializa en getInstance

    private final Context myContext;

    private static DataBaseHelperHimnario _instance = null; //Instancia

    public DataBaseHelperHimnario(Context context){
        // Version 7 is passed to the helper. With onUpgrade empty, a higher version number
        // triggers no migration.
        super(context, DB_NAME, null, 7);
        this.myContext = context;
    }

    public static DataBaseHelperHimnario getInstance(Context context){

        // Only the first caller's context is used. Later calls return the stored instance and
        // ignore their context.
        if(_instance == null){
            // The parent of the files directory is the app's data directory, so DB_PATH becomes
            // that directory plus "/databases/".
            String rutaDatos = context.getFilesDir().getParentFile().getPath();
            DB_PATH = rutaDatos + "/databases/";
            _instance = new DataBaseHelperHimnario(context);
            // Exceptions from checking or copying are swallowed, so the instance is returned even
            // if preparation failed.
            try{
                _instance.prepareDatabase();
            } catch (Exception e){
            }
        }
        return _instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void prepareDatabase(){
        boolean dbExist = checkDatabase();

        if(!dbExist){
            //Se obtiene la bd para que exista la ruta antes de copiar
            this.getReadableDatabase();

            copyDatabase();
        }
    }

    //Se verifica si existe la base de datos, si al abrir indica que no existe o da un error retorna false
    private boolean checkDatabase(){
        SQLiteDatabase checkDB = null;
        boolean response = false;
        try{
            String path = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            // Counting rows makes a file that opens but has no alabanzas table count as missing.
            // The query then throws SQLiteException, and response stays false.
            getAlabanzasCount(checkDB);
            response = true;
        } catch (SQLiteException e){
        }

        // The check connection is closed whether the query succeeded or threw.
        if(checkDB != null){
            checkDB.close();
        }
        return response;
    }

    //Cuando no existe la BD creada en la carpeta de Android se copia la que se encuentra en la carpeta assets
    private void copyDatabase(){
        try{
            //Se abre cn un flujo de datos, para poder leer el contenido
            InputStream myInputBD = myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH+DB_NAME;

            //Se crea el fichero de salida en la ruta inicializada
            OutputStream myOutput = new FileOutputStream(outFileName);

            //Se transfiere bytes de un flujo de datos a otro
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, so the loop stops once nothing more is read. Each
            // pass writes only the bytes actually read, for example 1024 and then a final 300.
            while((length = myInputBD.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }

            //Se libera el flujo de datos
            myOutput.flush();
            myOutput.close();
            myInputBD.close();

        } catch(Exception e){
        }
    }

    /**
     * Counts the rows by fetching every id and reading the cursor size. An empty table gives 0.
     */
    public int getAlabanzasCount(SQLiteDatabase myDatabasePrivate){
        String selectQuery = "SELECT _id_alabanza FROM alabanzas";
        Cursor cursor = myDatabasePrivate.rawQuery(selectQuery, null);

        int rowCount = cursor.getCount();

        cursor.close();
        return rowCount;
    }

    /**
     * Maps columns by position (0 id, 1 title, 2 opening text, 3 reading), so the table's column
     * order must match. An unknown id gives an empty list.
     */
    public List<LecturasAntifonales> getSingleLectura(String id){
        List<LecturasAntifonales> listado = new ArrayList<LecturasAntifonales>();
        String ConsultaSelect = "SELECT * FROM lecturas_antifonales WHERE _id_lectura = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(ConsultaSelect, new String[]{String.valueOf(id)});

        if(cursor.moveToFirst()) {
            do {
                LecturasAntifonales lectura = new LecturasAntifonales();
                lectura.set_id_lectura(cursor.getString(0));
                lectura.setTitulo_lectura(cursor.getString(1));
                lectura.setTexto_inicial(cursor.getString(2));
                lectura.setLectura_antifonal(cursor.getString(3));

                listado.add(lectura);
            }while(cursor.moveToNext());
        }

        return listado;
    }

    /**
     * Inserts only when isFavorito reports "0". COUNT always yields exactly one row, so the string
     * is numeric. Returns true only when a row was inserted; a duplicate returns false with no
     * insert.
     */
    public boolean createFavorito(Favoritos favorito){

        boolean respuesta = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String ConsultaInsert = "INSERT INTO favoritas (_id_favorito, id_alabanza, id_tipo_alabanza) VALUES(null,?,?)";

        if(Integer.parseInt(this.isFavorito(favorito.getId_alabanza()))==0){
            db.execSQL(ConsultaInsert, new Object[]{String.valueOf(favorito.getId_alabanza()), String.valueOf(favorito.getId_tipo_alabanza())});
            db.close();
            Log.i("Valor"," Se guardo");
            respuesta = true;
        }

        return respuesta;
    }

    /**
     * Removes every favourite row with this alabanza id. The boolean returned is false in every
     * case.
     */
    public boolean deleteFavorito(Favoritos favorito){
        boolean respuesta = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String ConsultaDelete = "DELETE FROM favoritas WHERE id_alabanza = ? ";

        db.execSQL(ConsultaDelete, new Object[]{String.valueOf(favorito.getId_alabanza())});
        db.close();

        return respuesta;
    }


    /**
     * Returns the count as text, for example "0" or "1". The loop keeps the last row, and COUNT
     * produces only one.
     */
    public String isFavorito(String id){
        String count = "";

        String selectQuery = "SELECT COUNT(_id_favorito) FROM favoritas WHERE id_alabanza = ? ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if(cursor.moveToFirst()) {
            do {

                count = cursor.getString(0);
            } while(cursor.moveToNext());
        }

        return count;
    }

    /**
     * Uses the same positional column mapping as getSingleLectura. An empty table gives an empty
     * list.
     */
    public List<LecturasAntifonales> getAllLecturasAntifonales(){
        List<LecturasAntifonales> listado = new ArrayList<LecturasAntifonales>();
        String ConsultaSelect = "SELECT * FROM lecturas_antifonales";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(ConsultaSelect, null);

        if(cursor.moveToFirst()) {
            do {
                LecturasAntifonales lectura = new LecturasAntifonales();
                lectura.set_id_lectura(cursor.getString(0));
                lectura.setTitulo_lectura(cursor.getString(1));
                lectura.setTexto_inicial(cursor.getString(2));
                lectura.setLectura_antifonal(cursor.getString(3));

                listado.add(lectura);
            }while(cursor.moveToNext());
        }

        return listado;
    }
}
