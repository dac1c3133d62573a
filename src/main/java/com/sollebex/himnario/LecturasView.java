/*
 * Shows one antiphonal reading chosen by the "id_lectura" extra. It loads the record, puts its
 * title and opening text into text views, and renders the reading's HTML in a WebView. The
 * WebView's default font size comes from the stored text size.
 */
package com.sollebex.himnario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.LecturasCrud;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.util.List;

public class LecturasView extends AppCompatActivity {
    private static final String EXTRA_ID = "id_lectura";

    //Variables para que se pueda acceder desde todo el OnCreate
    LecturasCrud crud;
    DBSingleton dbSingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lecturas_view);

        // Inicio del singleton de la base de datos
        dbSingleton = DBSingleton.getInstance(this);
        crud = new LecturasCrud(dbSingleton);
        //Apuntador de intent
        Intent intent = getIntent();
        // A missing extra passes null to the query. What that returns depends on LecturasCrud.
        String id_lectura = intent.getStringExtra(EXTRA_ID);
        List<LecturasAntifonales> listadoLecturas = crud.getSingleLectura(id_lectura);

        TextView tituloDetalle = findViewById(R.id.tituloDetalleLecturas);
        TextView citaDetalle = findViewById(R.id.citaDetalleLecturas);
        WebView webView = findViewById(R.id.web);

        //Preferencias de tamaño de texto
        SharedPreferences preferences = getSharedPreferences("datos", Context.MODE_PRIVATE);
        WebSettings webSettings = webView.getSettings();

        // Integer.parseInt needs an integer string, so a stored value with a decimal part would
        // throw here. With nothing stored, the size is 18.
        webSettings.setDefaultFontSize(Integer.parseInt(preferences.getString("textsize", "18")));
        //Agrego permisos de acceso
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        // Each returned record overwrites the same views, so the last one is what stays shown.
        for (LecturasAntifonales lecturas : listadoLecturas)
        {
            tituloDetalle.setText(lecturas.getTitulo_lectura());
            citaDetalle.setText(lecturas.getTexto_inicial());

            webView.loadData(lecturas.getLectura_antifonal(), "text/html,charset=utf-8", "utf-8");
            // The reading is stored as HTML markup and rendered as a page, not as plain text.
            webView.loadDataWithBaseURL(null, lecturas.getLectura_antifonal(), "text/html", "UTF-8", null);

            // The background color comes from a resource so the reading area matches the rest of
            // the app.
            webView.setBackgroundColor(getResources().getColor(R.color.colorDeFondo));

        }
    }

}
