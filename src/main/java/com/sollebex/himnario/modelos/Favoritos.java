/*
 * Mutable record for one favourite as built by FavoritosCrud.getAllFavoritos. It holds its own id,
 * the id and type of the song it points to, and that song's title.
 */
package com.sollebex.himnario.modelos;

public class Favoritos {

    public String _id_favorito;
    public String id_alabanza;
    public String id_tipo_alabanza;
    /**
     * This value does not come from the favoritas table; it comes from the inner join on
     * alabanzas.
     */
    public String titulo_alabanza;

    public String get_id_favorito() {
        return _id_favorito;
    }

    public void set_id_favorito(String _id_favorito) {
        this._id_favorito = _id_favorito;
    }

    public String getId_alabanza() {
        return id_alabanza;
    }

    public void setId_alabanza(String id_alabanza) {
        this.id_alabanza = id_alabanza;
    }

    public String getId_tipo_alabanza() {
        return id_tipo_alabanza;
    }

    public void setId_tipo_alabanza(String id_tipo_alabanza) {
        this.id_tipo_alabanza = id_tipo_alabanza;
    }

    public String getTitulo_alabanza() {
        return titulo_alabanza;
    }

    public void setTitulo_alabanza(String titulo_alabanza) {
        this.titulo_alabanza = titulo_alabanza;
    }
}
