/*
 * Plain data holder for one list entry, holding a title, a description and an int image value.
 */
package com.sollebex.himnario.modelos;

public class ListItem {

    /**
     * Private with no setter, so the title cannot change after construction, unlike the two public
     * fields.
     */
    private String titulo;
    public String descripcion;
    public int imagen;

    public ListItem(String titulo, String descripcion, int imagen) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.imagen = imagen;
    }

    public String getTitulo() {
        return titulo;
    }
}
