/*
 * Shows a list of Alabanzas in a RecyclerView with one simple_list_item row each, and reports taps
 * by song id. bindData fills the row's title and id from the item and sets the title size from the
 * textsize preference. The click handler reads the id back from the row and forwards it to the
 * listener as a string.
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
import com.sollebex.himnario.modelos.Alabanzas;

import java.util.List;

public class RecyclerSimpleListAdapter
        extends RecyclerView.Adapter<RecyclerSimpleListAdapter.ListViewHolder> {

    private LayoutInflater inflador;
    private List<Alabanzas> items;
    private final Context context;
    final onItemClickListenerSimple listener;


    public interface onItemClickListenerSimple{
        void onItemClick(String id);
    }


    public RecyclerSimpleListAdapter(Context context, List<Alabanzas> items, onItemClickListenerSimple listener) {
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
    public void onBindViewHolder(@NonNull RecyclerSimpleListAdapter.ListViewHolder holder, int position) {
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
         * Each holder opens the private datos preferences on creation. textsize is kept as a
         * string and parsed on every bind: "24" gives 24sp and an absent key gives 18sp, while
         * text that is not a number makes Float.parseFloat throw NumberFormatException.
         */
        SharedPreferences prefe = context.getSharedPreferences("datos",context.MODE_PRIVATE);
        public ListViewHolder(View view) {
            super(view);
            titulo = view.findViewById(R.id.simple_list_item_texto);
            id = view.findViewById(R.id.simple_list_item_id);
        }

        void bindData(final Alabanzas item ){
            titulo.setText(item.getTitulo_alabanza());
            titulo.setTextSize(TypedValue.COMPLEX_UNIT_SP ,Float.parseFloat(prefe.getString("textsize","18")) );
            id.setText(item.get_id_alabanza());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the id back from the row's TextView rather than capturing the item
                    // means the value is always the one from the latest bind, which keeps reused
                    // rows correct.
                    String idSeleccionado = ((TextView) view.findViewById(R.id.simple_list_item_id)).getText().toString();

                    listener.onItemClick(idSeleccionado);
                }
            });
        }
    }

}
