package kenyan.anonymous.srteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per service name.
 */
public class myRecyclerViewAdapterGroups extends RecyclerView.Adapter<myRecyclerViewAdapterGroups.ViewHolder> {

    private final Context context;
    private final ArrayList<String> names;

    public myRecyclerViewAdapterGroups(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_groups, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
