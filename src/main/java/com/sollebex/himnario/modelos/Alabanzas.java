/*
 * Mutable record for one row of the alabanzas table, with public fields and matching getter and
 * setter pairs. AlabanzasCrud writes all eighteen values by column name and reads them back by
 * column position. HimnarioService returns lists of it. Each read query copies only some columns,
 * so an instance can arrive with several fields still null.
 */
package com.sollebex.himnario.modelos;

public class Alabanzas {

    /**
     * Key matched by updateAlabanza's WHERE clause and by getSingleEspecial and getSingleCanto; it
     * is read from column 0.
     */
    public String _id_alabanza;
    /**
     * Kept as text here, although AlabanzasCrud selects rows with tipo_alabanza = 1, 2 or 3 in its
     * SQL.
     */
    public String tipo_alabanza;
    public String titulo_alabanza;
    /**
     * Choruses come from columns 3 and 4 in the positional reads.
     */
    public String coro1;
    public String coro2;
    /**
     * Verses estrofa1 to estrofa11 map to columns 5 to 15; queries that stop earlier, such as
     * buscar at estrofa6, leave the later slots null.
     */
    public String estrofa1;
    public String estrofa2;
    public String estrofa3;
    public String estrofa4;
    public String estrofa5;
    public String estrofa6;
    public String estrofa7;
    public String estrofa8;
    public String estrofa9;
    public String estrofa10;
    public String estrofa11;
    /**
     * A primitive int, so it reads as 0 unless set. Only getAll fills it, from column 16.
     */
    public int version;
    /**
     * Filled only by getSingleCanto, from column 17.
     */
    public String video;

    public String get_id_alabanza() {
        return _id_alabanza;
    }

    public void set_id_alabanza(String _id_alabanza) {
        this._id_alabanza = _id_alabanza;
    }

    public String getTipo_alabanza() {
        return tipo_alabanza;
    }

    public void setTipo_alabanza(String tipo_alabanza) {
        this.tipo_alabanza = tipo_alabanza;
    }

    public String getTitulo_alabanza() {
        return titulo_alabanza;
    }

    public void setTitulo_alabanza(String tituloAlabanza) {
        this.titulo_alabanza = tituloAlabanza;
    }

    public String getCoro1() {
        return coro1;
    }

    public void setCoro1(String coro1) {
        this.coro1 = coro1;
    }

    public String getCoro2() {
        return coro2;
    }

    public void setCoro2(String coro2) {
        this.coro2 = coro2;
    }

    public String getEstrofa1() {
        return estrofa1;
    }

    public void setEstrofa1(String estrofa1) {
        this.estrofa1 = estrofa1;
    }

    public String getEstrofa2() {
        return estrofa2;
    }

    public void setEstrofa2(String estrofa2) {
        this.estrofa2 = estrofa2;
    }

    public String getEstrofa3() {
        return estrofa3;
    }

    public void setEstrofa3(String estrofa3) {
        this.estrofa3 = estrofa3;
    }

    public String getEstrofa4() {
        return estrofa4;
    }

    public void setEstrofa4(String estrofa4) {
        this.estrofa4 = estrofa4;
    }

    public String getEstrofa5() {
        return estrofa5;
    }

    public void setEstrofa5(String estrofa5) {
        this.estrofa5 = estrofa5;
    }

    public String getEstrofa6() {
        return estrofa6;
    }

    public void setEstrofa6(String estrofa6) {
        this.estrofa6 = estrofa6;
    }

    public String getEstrofa7() {
        return estrofa7;
    }

    public void setEstrofa7(String estrofa7) {
        this.estrofa7 = estrofa7;
    }

    public String getEstrofa8() {
        return estrofa8;
    }

    public void setEstrofa8(String estrofa8) {
        this.estrofa8 = estrofa8;
    }

    public String getEstrofa9() {
        return estrofa9;
    }

    public void setEstrofa9(String estrofa9) {
        this.estrofa9 = estrofa9;
    }

    public String getEstrofa10() {
        return estrofa10;
    }

    public void setEstrofa10(String estrofa10) {
        this.estrofa10 = estrofa10;
    }

    public String getEstrofa11() {
        return estrofa11;
    }

    public void setEstrofa11(String estrofa11) {
        this.estrofa11 = estrofa11;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVersion(){
        return version;
    }

    public void setVersion(int version){
        this.version = version;
    }
}
