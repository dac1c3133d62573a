/*
 * Mutable record for one row of lecturas_antifonales. AlabanzasCrud fills its four fields through
 * the setters from columns 0 to 3, in the order the fields are declared here.
 */
package com.sollebex.himnario.modelos;

public class LecturasAntifonales {

    /**
     * Matched as text by the bound WHERE _id_lectura = ? in getSingleLectura.
     */
    public String _id_lectura;
    public String titulo_lectura;
    public String texto_inicial;
    public String lectura_antifonal;

    public String get_id_lectura() {
        return _id_lectura;
    }

    public void set_id_lectura(String _id_lectura) {
        this._id_lectura = _id_lectura;
    }

    public String getTitulo_lectura() {
        return titulo_lectura;
    }

    public void setTitulo_lectura(String titulo_lectura) {
        this.titulo_lectura = titulo_lectura;
    }

    public String getTexto_inicial() {
        return texto_inicial;
    }

    public void setTexto_inicial(String texto_inicial) {
        this.texto_inicial = texto_inicial;
    }

    public String getLectura_antifonal() {
        return lectura_antifonal;
    }

    public void setLectura_antifonal(String lectura_antifonal) {
        this.lectura_antifonal = lectura_antifonal;
    }
}
