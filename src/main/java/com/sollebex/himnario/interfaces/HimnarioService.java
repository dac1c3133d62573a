/*
 * Declares one Retrofit GET call whose response body is converted into a list of Alabanzas.
 */
package com.sollebex.himnario.interfaces;

import com.sollebex.himnario.modelos.Alabanzas;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HimnarioService {
    @GET("Alabanzas/ListadoModificadas")
    Call<List<Alabanzas>> listadoAlabanzas();
}
