/*
 * Holds a fixed menu of five entries, each with a title, a subtitle and a drawable resource id.
 * The static initializer adds them once, when the class is first loaded.
 */
package com.sollebex.himnario.negocio;

import com.sollebex.himnario.R;
import com.sollebex.himnario.modelos.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ListaValoresDatos {

    /**
     * A static field, so every caller shares this one list instance and sees the entries in the
     * order they are added below.
     */
    public static List<ListItem> valores = new ArrayList<>();

    static{
        valores.add(new ListItem("Buscador","Buscar por título o número", R.drawable.search_icon));
        valores.add(new ListItem("Lecturas Antifonales","Todas las lecturas",R.drawable.antifonal));
        valores.add(new ListItem("Himnario Infantil","Todas las alabanzas del himnario infantil",R.drawable.kids));
        valores.add(new ListItem("Alabanzas Favoritas","Alabanzas Guardadas",R.drawable.estrella));
        valores.add(new ListItem("Configuración","Cambie los tamaños de letra entre otras cosas",R.drawable.gear));
    }
}
