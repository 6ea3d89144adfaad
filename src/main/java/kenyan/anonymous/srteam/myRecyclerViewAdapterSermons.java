package kenyan.anonymous.srteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per sermon, showing its pastor ("pastorname") and date ("createdat").
 */
public class myRecyclerViewAdapterSermons extends RecyclerView.Adapter<myRecyclerViewAdapterSermons.ViewHolder> {

    private final Context context;
    private final ArrayList<HashMap<String, String>> sermons;

    public myRecyclerViewAdapterSermons(Context context, ArrayList<HashMap<String, String>> sermons) {
        this.context = context;
        this.sermons = sermons;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView pastorname;
        final TextView createdat;

        ViewHolder(View itemView) {
            super(itemView);
            pastorname = (TextView) itemView.findViewById(R.id.pastorname);
            createdat = (TextView) itemView.findViewById(R.id.createdat);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sermons, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> sermon = sermons.get(position);
        holder.pastorname.setText(sermon.get("pastorname"));
        holder.createdat.setText(sermon.get("createdat"));
    }

    @Override
    public int getItemCount() {
        return sermons.size();
    }
}
