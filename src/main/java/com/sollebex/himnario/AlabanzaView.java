/*
 * Shows one hymn chosen by the "id_alabanza" extra: it loads the record from the database, fills
 * the title, verse and chorus views, and can cue a video for it. onCreate does all loading and
 * stores idAlabanza, idTipoAlabanza, videoId and the origin. The menu handlers and onBackPressed
 * read these fields later. The menu moves to the previous or next id, adds or removes the hymn as
 * a favorite, or opens the search screen. The back key opens the list screen named by the
 * "procedencia" extra.
 */
package com.sollebex.himnario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.sollebex.himnario.database.DBSingleton;
import com.sollebex.himnario.database.crud.AlabanzasCrudSingleton;
import com.sollebex.himnario.database.crud.FavoritosCrudSingleton;
import com.sollebex.himnario.modelos.Alabanzas;
import com.sollebex.himnario.modelos.Favoritos;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

public class AlabanzaView extends AppCompatActivity {

    /**
     * Buscador and ListadoFavoritos write these keys as literal strings, so the values here must
     * stay equal to theirs.
     */
    private static final String EXTRA_ID = "id_alabanza";
    private static final String EXTRA_PROCEDENCIA = "procedencia";

    NestedScrollView nsv;

    /**
     * Raw id string from the launching intent. The previous and next actions parse it as an
     * integer, so a missing or non-numeric id makes those actions throw.
     */
    String id_alabanza_intent;
    String procedencia_intent;

    YouTubePlayerView videoPlayer;
    /**
     * Set inside the load loop and read later by the player listener once the player is ready, so
     * it must be assigned before the listener fires.
     */
    String videoId = "";

    DBSingleton dbSingleton;
    AlabanzasCrudSingleton crud;
    FavoritosCrudSingleton favCrud;
    /**
     * Filled from the loaded record and used by the favorite action. If the query returns no rows,
     * both stay null and the favorite is built with nulls.
     */
    String idAlabanza;
    String idTipoAlabanza;

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so its resources are freed while the
        // activity still exists.
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alabanza_view);

        //Apuntador de intent
        Intent intent = getIntent();
        id_alabanza_intent = intent.getStringExtra(EXTRA_ID);
        procedencia_intent = intent.getStringExtra(EXTRA_PROCEDENCIA);

        // A null or empty origin becomes "listado", so the equals calls in onBackPressed never run
        // on null. Callers such as Buscador send no origin, and they get the search screen on
        // back.
        if (procedencia_intent == null) {
            procedencia_intent = "listado";
        } else if (procedencia_intent.equals("")) {
            procedencia_intent = "listado";
        }

        //Apuntador de scrollview
        nsv = findViewById(R.id.scrollAlabanza);

        //Apuntador de Youtube Player
        videoPlayer = findViewById(R.id.youtube_player_view);
        // The player stays hidden unless the loaded record has a video and the checks further down
        // pass.
        videoPlayer.setVisibility(View.GONE);

        TextView tituloDetalle = findViewById(R.id.tituloDetalle);
        TextView estrofa1 = findViewById(R.id.alabanzas_estrofa1);
        TextView coro1 = findViewById(R.id.alabanzaS_coro1);
        TextView estrofa2 = findViewById(R.id.alabanzas_estrofa2);
        TextView estrofa3 = findViewById(R.id.alabanzas_estrofa3);
        TextView estrofa4 = findViewById(R.id.alabanzas_estrofa4);
        TextView estrofa5 = findViewById(R.id.alabanzas_estrofa5);
        TextView estrofa6 = findViewById(R.id.alabanzas_estrofa6);
        TextView coro2 = findViewById(R.id.alabanzaS_coro2);

        //Preferencias de video y tamaño de texto
        SharedPreferences preferences = getSharedPreferences("datos", Context.MODE_PRIVATE);
        boolean mostrarVideo = preferences.getBoolean("mostrar_video", true);
        preferences.getBoolean("video_auto", true);

        // Each text view gets the stored size in sp, or 18 when none is stored. A stored value
        // that is not numeric throws here. The title view is not resized.
        estrofa1.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        estrofa2.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        estrofa3.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        estrofa4.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        estrofa5.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        estrofa6.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        coro1.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));
        coro2.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(preferences.getString("textsize", "18")));

        dbSingleton = DBSingleton.getInstance(this);
        crud = new AlabanzasCrudSingleton(dbSingleton);
        favCrud = new FavoritosCrudSingleton(dbSingleton);
        // The loop below copies every returned record into the same views, so with several rows
        // the last one wins. With none, the views keep their layout text.
        List<Alabanzas> listadoAlabanzas = crud.getSingleCanto(id_alabanza_intent);

        for (Alabanzas alabanza : listadoAlabanzas) {
            tituloDetalle.setText(alabanza.getTitulo_alabanza());
            estrofa1.setText(alabanza.getEstrofa1());
            coro1.setText(alabanza.getCoro1());
            estrofa2.setText(alabanza.getEstrofa2());
            estrofa3.setText(alabanza.getEstrofa3());
            estrofa4.setText(alabanza.getEstrofa4());
            estrofa5.setText(alabanza.getEstrofa5());
            estrofa6.setText(alabanza.getEstrofa6());
            coro2.setText(alabanza.getCoro2());

            idAlabanza = alabanza.get_id_alabanza();
            idTipoAlabanza = alabanza.getTipo_alabanza();

            // The "".equals check also covers null, so a record with no video skips the player.
            if (!"".equals(alabanza.getVideo()) && alabanza.getVideo() != null) {

                if (mostrarVideo && HayRed()) {
                    //Obteniendo el video papu
                    videoId = alabanza.getVideo();
                    videoPlayer.setVisibility(View.VISIBLE);
                    // Registering the view as a lifecycle observer lets the player follow the
                    // activity's start and stop. The listener only cues the video at second 0, so
                    // it waits for the user to press play.
                    getLifecycle().addObserver(videoPlayer);
                    videoPlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            youTubePlayer.cueVideo(videoId, 0);
                        }
                    });
                } else {
                    videoPlayer.setVisibility(View.GONE);
                }
            } else {
                videoPlayer.setVisibility(View.GONE);
            }
        }

        FloatingActionButton fab = findViewById(R.id.fabAlabanza);
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       // The button scrolls the lyrics back to the top.
                                       nsv.smoothScrollTo(0, 0);
                                   }
                               }

        );
    }

    /**
     * Scans every network the connectivity service reports and returns true if a WIFI or MOBILE
     * one is connected. Other network types never count, so a device on another kind of link gets
     * false and no video.
     */
    public boolean HayRed() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] redes = cm.getAllNetworkInfo();

        boolean conWifi = false;
        boolean conMovil = false;

        for (NetworkInfo ni : redes) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    conWifi = true;
                }
            }

            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    conMovil = true;
                }
            }
        }

        return conWifi || conMovil;
    }

    @Override
    public void onBackPressed() {
        // Each known origin opens its list screen as a new activity. super is not called, so this
        // activity stays below the new one. An origin other than these three makes the back key do
        // nothing.
        if (procedencia_intent.equals("listado")) {
            Intent intent = new Intent(getApplicationContext(), Buscador.class);
            startActivity(intent);
        } else if (procedencia_intent.equals("favoritas")) {
            Intent intent = new Intent(getApplicationContext(), ListadoFavoritos.class);
            startActivity(intent);
        } else if (procedencia_intent.equals("infantil")) {
            Intent intent = new Intent(getApplicationContext(), ListadoInfantil.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alabanza, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // A new favorite is built for each menu call. It is final so that the delete action in the
        // snackbar can capture the same object.
        final Favoritos fav = new Favoritos();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_anterior) {
            //Tomo el anterior como referencia para la consulta
            int anterior = Integer.parseInt(id_alabanza_intent) - 1;
            if (anterior == 0) {
                Toast.makeText(this, "No hay más alabanzas, está es la primera", Toast.LENGTH_SHORT).show();
            } else {
                Intent DetalleView = new Intent(getApplicationContext(), AlabanzaView.class);
                // The new intent sets no origin, so the next screen falls back to "listado" for
                // its back key.
                DetalleView.putExtra(EXTRA_ID, String.valueOf(anterior));
                startActivity(DetalleView);
            }

            //noinspection SimplifiableIfStatement
        } else if (id == R.id.action_siguiente) {
            //Tomo el siguiente como referencia para la consulta
            int siguiente = Integer.parseInt(id_alabanza_intent) + 1;
            // Only id 617 stops here, because it gives 618. Any other id opens the next one.
            if (siguiente == 618) {
                Toast.makeText(this, "Esta es la última alabanza", Toast.LENGTH_SHORT).show();
            } else {
                Intent DetalleView = new Intent(getApplicationContext(), AlabanzaView.class);
                DetalleView.putExtra(EXTRA_ID, String.valueOf(siguiente));
                startActivity(DetalleView);
            }

        } else if (id == R.id.action_fav) {

            fav.id_alabanza = idAlabanza;
            fav.id_tipo_alabanza = idTipoAlabanza;

            boolean res = favCrud.createFavorito(fav);

            if (!res) {
                Snackbar.make(findViewById(R.id.rlAlabanzaView), "Alabanza ya está en favoritos, ¿desea eliminarla?", Snackbar.LENGTH_LONG)
                        .setAction("Eliminar", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                favCrud.deleteFavorito(fav);
                            }
                        }).show();

            } else {
                Snackbar.make(findViewById(R.id.rlAlabanzaView), "Se añadió alabanza a favoritos", Snackbar.LENGTH_LONG)
                        .setAction("Todos", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getApplicationContext(), ListadoFavoritos.class);
                                startActivity(intent);
                            }
                        }).show();
            }
        } else if (id == R.id.action_buscador) {
            Intent intent = new Intent(this, Buscador.class);
            startActivity(intent);
        }

        // Every branch falls through to the superclass after its own handling.
        return super.onOptionsItemSelected(item);
    }
}
