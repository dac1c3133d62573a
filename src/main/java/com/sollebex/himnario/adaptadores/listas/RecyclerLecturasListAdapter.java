/*
 * Shows a list of LecturasAntifonales in a RecyclerView with one simple_list_item row each, and
 * reports taps by reading id. Binding puts the reading title and _id_lectura into the row and
 * sizes the title from the textsize preference. On a click the id is read back from the row and
 * passed to the listener as a string.
 */
package com.sollebex.himnario.adaptadores.listas;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.R;
import com.sollebex.himnario.modelos.LecturasAntifonales;

import java.util.List;

public class RecyclerLecturasListAdapter
        extends RecyclerView.Adapter<RecyclerLecturasListAdapter.ListViewHolder> {

    private LayoutInflater inflador;
    private List<LecturasAntifonales> items;
    private final Context context;
    final onItemClickListenerLectura listener;


    public interface onItemClickListenerLectura{
        void onItemClick(String id);
    }


    public RecyclerLecturasListAdapter(Context context, List<LecturasAntifonales> items, onItemClickListenerLectura listener) {
        this.context = context;
        this.items = items;
        inflador = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflador.inflate(R.layout.simple_list_item, null);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerLecturasListAdapter.ListViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    public class ListViewHolder extends RecyclerView.ViewHolder {
        TextView titulo;
        TextView id;
        /**
         * Looked up once per holder from the private datos file. The title size is stored as text
         * and parsed on every bind: a stored "20" gives 20sp, an absent key gives 18sp, and
         * unparsable text throws NumberFormatException from Float.parseFloat.
         */
        SharedPreferences prefe = context.getSharedPreferences("datos",context.MODE_PRIVATE);
        public ListViewHolder(View view) {
            super(view);
            titulo = view.findViewById(R.id.simple_list_item_texto);
            id = view.findViewById(R.id.simple_list_item_id);
        }

        void bindData(final LecturasAntifonales item ){
            titulo.setText(item.getTitulo_lectura());
            titulo.setTextSize(TypedValue.COMPLEX_UNIT_SP ,Float.parseFloat(prefe.getString("textsize","18")) );
            id.setText(item.get_id_lectura());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets whatever id the row's id TextView holds at click time.
                    // That is the value written by the most recent bindData, so rows that
                    // RecyclerView has reused still report the reading they currently display.
                    String idSeleccionado = ((TextView) view.findViewById(R.id.simple_list_item_id)).getText().toString();

                    listener.onItemClick(idSeleccionado);
                }
            });
        }
    }

}
