/*
 * Shows ListItem entries in a RecyclerView using main_list_item rows with a title, a description
 * and an image, and reports taps by adapter position. Both text sizes come from the datos
 * preferences, and the image falls back to a default drawable. The click listener receives the
 * row's current position rather than an id.
 */
package com.sollebex.himnario.adaptadores.listas;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollebex.himnario.R;
import com.sollebex.himnario.modelos.ListItem;

import java.util.List;

public class RecyclerMainListAdapter
        extends RecyclerView.Adapter<RecyclerMainListAdapter.ListViewHolder> {

    private LayoutInflater inflador;
    private List<ListItem> items;
    private final Context context;
    final onItemClickListener listener;


    public interface onItemClickListener{
        void onItemClick(int position);
    }


    public RecyclerMainListAdapter(Context context, List<ListItem> items, onItemClickListener listener) {
        this.context = context;
        this.items = items;
        inflador = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflador.inflate(R.layout.main_list_item, null);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerMainListAdapter.ListViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




    public class ListViewHolder extends RecyclerView.ViewHolder {
        TextView titulo ;
        TextView descripcion;
        ImageView img;
        /**
         * Supplies two string-valued sizes: textsize for the title, which defaults to 18sp, and
         * textsizelistitem for the description, which defaults to 14sp. For example, a stored "16"
         * makes the description 16sp.
         */
        SharedPreferences prefe = context.getSharedPreferences("datos",context.MODE_PRIVATE);
        public ListViewHolder(View view) {
            super(view);
            titulo = view.findViewById(R.id.main_list_item_textview);
            descripcion = view.findViewById(R.id.main_list_item_textview_subtext);
            img = view.findViewById(R.id.image_inicial);
        }

        void bindData(final ListItem item ){
            titulo.setText(item.getTitulo());
            titulo.setTextSize(TypedValue.COMPLEX_UNIT_SP ,Float.parseFloat(prefe.getString("textsize","18")) );
            descripcion.setText(item.descripcion);
            descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(prefe.getString("textsizelistitem","14")));

            // Any exception thrown while applying item.imagen is caught and the antifonal drawable
            // is shown instead, so a bad image reference does not stop the row from binding.
            try {
                img.setImageResource(item.imagen);

            }catch (Exception e){
                img.setImageResource(R.drawable.antifonal);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is looked up at click time, so it follows inserts and moves
                    // made after binding. It is RecyclerView.NO_POSITION (-1) when the item is
                    // gone but the layout has not caught up, and that value reaches the listener
                    // unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
